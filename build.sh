#!/bin/sh
set -e
m2=$HOME/.m2/repository
mvn -q test-compile
awk '/ class /{t=$5} / int /{print "com.sellerex.books6894:" t "/" $4 " = " substr($6,1,10)}' \
  src/main/java/com/sellerex/books6894/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m2/org/robolectric/android-all/14-*/*.jar --manifest src/main/AndroidManifest.xml \
  --stable-ids target/ids.txt -A src/main/assets -o target/app.ap_ target/res.zip
unzip -qo -d target $m2/androidx/test/monitor/*/monitor-*.aar classes.jar
unzip -qo -d target/test-classes target/classes.jar
mvn test
