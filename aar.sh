# Called by the pom with every AAR: puts their classes in target/classes, makes R and target/r.apk with aapt.
set -e
mkdir -p target/classes target/gen target/aar
cp -r stubs/com target/gen
res= pkgs=
for a; do
 d=target/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
 for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d target/classes -x 'META-INF/*'; done
 [ -d "$d/res" ] || continue
 sed -i 's/<id name=/<item type="id" name=/' "$d"/res/values/*.xml 2>/dev/null || true
 res="$res -S $d/res" pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -J target/gen -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -F target/r.apk -S src/main/res $res --extra-packages "${pkgs#:}"
