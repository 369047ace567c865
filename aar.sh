# Unpacks the AARs that Maven copied, puts their classes beside the app's and links all resources.
set -e
cd target
mkdir -p classes gen aar
for a in dependency/*.aar; do
  d=aar/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || r="$r -S $d/res"
  p="$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $r \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${p#:} -J gen -F res.apk
