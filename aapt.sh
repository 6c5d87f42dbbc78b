#!/bin/bash
# Build step run by Maven (exec-maven-plugin): unpacks each AAR that the dependency plugin copied
# into its own folder, copies its classes into the main or test output folder, then has aapt make
# R (for the app and for every AAR package with resources) and the resource apk Robolectric reads.
set -e
cd "$(dirname "$0")/target"
res=()
packages=()
for scope in main test; do
    out=classes
    [ $scope = test ] && out=test-classes
    mkdir -p $out
    for aar in aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $out
        done
        if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
        fi
    done
done
rm -rf generated-sources/r
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    -A ../src/main/assets -J generated-sources/r -F resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
