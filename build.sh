#!/bin/sh
set -e
T=target
mvn -q dependency:copy-dependencies -DincludeTypes=aar -Dmdep.prependGroupId=true -DoutputDirectory=$T/aar
mvn -q dependency:get -Dartifact=org.robolectric:android-all:9-robolectric-4913185-2
mkdir -p $T/gen
for a in $T/aar/*.aar; do
    unzip -qo $a -d ${a%.aar} && unzip -qo ${a%.aar}/classes.jar -d $T/classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $(printf ' -S %s' $T/aar/*/res) \
    --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | paste -sd:) -I /usr/share/android-framework-res/framework-res.apk -J $T/gen -F $T/res.apk
javac -d $T/classes $(find $T/gen -name R.java)
mvn test
