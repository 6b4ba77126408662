#!/bin/bash
# Unpacks the AARs (classes into the class folders, res/ for aapt2), compiles and links the resources,
# and writes R for every package that reads it. Args: <framework-res.apk>
set -e
FW="$1"
T=target
mkdir -p $T/aar $T/aar-res $T/aar-classes $T/aar-test-classes $T/classes $T/test-classes $T/generated-sources/r
pkgs=""
for f in $T/aars/*.aar $T/aars-test/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    d=$T/aar/$n
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -q -o "$f" -d "$d"
        out=$T/aar-classes
        case "$f" in $T/aars-test/*) [ -e "$T/aars/$n.aar" ] || out=$T/aar-test-classes ;; esac
        [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]
        for j in "$d"/libs/*.jar; do [ -e "$j" ] || continue; unzip -q -o "$j" -d "$out" -x "META-INF/*" || [ $? -eq 11 ]; done
    fi
    if [ -d "$d/res" ] && [ -e "$T/aars/$n.aar" ]; then
        [ -f "$T/aar-res/$n.zip" ] || aapt2 compile --dir "$d/res" -o "$T/aar-res/$n.zip"
        p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        pkgs="$pkgs:$p"
    fi
done
cp -r $T/aar-classes/. $T/classes/
cp -r $T/aar-test-classes/. $T/test-classes/
rm -f $T/app-res.zip
aapt2 compile --dir src/main/res -o $T/app-res.zip
app="com.pelrotia.zhiqiu.common:com.pelrotia.zhiqiu.business:com.pelrotia.zhiqiu.launcherbadge:com.pelrotia.imagepreview"
app="$app:cn.com.chinatelecom.account.sdk:tv.danmaku.ijk.media.player:com.momocv:com.huawei.updatesdk"
app="$app:com.galravan.radar.core:com.galravan.authbase:com.zhihu.matisse:com.yalantis.ucrop:app.databinding2"
all=$(echo "$app$pkgs" | tr ':' '\n' | grep -v '^$' | sort -u | paste -sd: -)
rargs=""
for z in $(ls $T/aar-res/*.zip | sort); do rargs="$rargs -R $z"; done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt2 link -o $T/app.ap_ --manifest src/main/AndroidManifest.xml -I "$FW" --auto-add-overlay \
    $rargs -R $T/app-res.zip --java $T/generated-sources/r --extra-packages "$all" --no-version-vectors -A src/main/assets
