#!/bin/sh
# Builds the app as Gradle's Android plugin would, then runs its test under Robolectric.
set -e
java -jar /usr/share/java/ivy.jar -types jar aar bundle -retrieve 'target/lib/[artifact]-[revision].[ext]'
npm i -s --prefix target @capacitor/android@6.2.1
cd target
C=node_modules/@capacitor/android/capacitor/src/main M=../src/main P=com.getcapacitor.android
aapt2 compile --dir $C/res -o cap.flata
aapt2 compile --dir $M/res -o app.flata
for f in lib/*.aar; do
  rm -rf x && unzip -q $f -d x && unzip -qo x/classes.jar -d classes
  [ -d x/res ] && aapt2 compile --dir x/res -o $f.flata && P=$P:$(grep -o 'package="[^"]*' x/AndroidManifest.xml | cut -c10-)
done
awk -F'[ =;]+' '/class/{t=$6} /0x/{sub("_No", ".No", $5); print "com.pritalio:" t "/" $5 " = " $6}' $M/java/com/pritalio/R.java >ids
aapt2 link -I lib/android-all-*.jar --manifest $M/AndroidManifest.xml lib/*.flata cap.flata app.flata --stable-ids ids --extra-packages $P -A $M/assets -A $C/assets -o app.ap_ --java gen
rm -r gen/com/pritalio
javac -nowarn -d classes -cp "classes:lib/*" $(find $C/java gen ../src -name '*.java')
cd .. && java -cp "target/classes:target/lib/*:src/test/resources" org.junit.runner.JUnitCore com.pritalio.MainActivityTest
