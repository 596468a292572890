#!/usr/bin/env bash
# Compiles src/main/res together with the unpacked AARs' res/ folders (Debian's aapt 10 against the
# framework-res.apk of android-framework-res): writes R.java for the manifest package, for each package the
# code imports R from and for every AAR, and packs the resource apk that Robolectric reads.
# usage: aapt.sh PROJECT_DIR
set -euo pipefail
base=$1
target=$base/target
aars=$target/aars
# Higher priority first; the three AARs whose values use aapt2's <id> tag are left out (their ids are in res/values/ids.xml).
first="material-1.2.1 mediarouter-1.2.2 preference-1.1.1 play-services-ads-19.0.1 play-services-ads-lite-19.0.1
  play-services-base-18.0.0 play-services-basement-18.1.0 firebase-messaging-22.0.0 firebase-common-20.4.2 library-3.4.0
  glide-4.12.0 databinding-adapters-9.0.0 databinding-runtime-9.0.0 appcompat-1.3.1 appcompat-resources-1.3.1
  fragment-1.3.6 media-1.2.1 browser-1.0.0 cardview-1.0.0 constraintlayout-1.1.3 coordinatorlayout-1.1.0
  recyclerview-1.2.1 swiperefreshlayout-1.1.0 viewpager2-1.0.0 transition-1.2.0 annotation-experimental-1.1.0
  core-ktx-1.6.0 core-1.6.0"
first=$(echo $first)
skip=" lifecycle-runtime-2.3.1 lifecycle-viewmodel-2.3.1 savedstate-1.1.0 "
args=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
for d in $first; do args+=(-S "$aars/$d/res"); done
for d in "$aars"/*/; do
  n=$(basename "$d")
  case " $first $skip " in *" $n "*) continue;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
done
pkgs="uk.co.eldavan.base:fr.eldavan.android:com.renvolia.framework:com.renvolia.framework.base:com.renvolia.framework.debug"
pkgs="$pkgs:com.renvolia.framework.download:com.renvolia.framework.location:com.renvolia.framework.mvvvm:com.renvolia.framework.utils"
for m in "$aars"/*/AndroidManifest.xml; do
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)"
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/res.apk" --extra-packages "$pkgs"
