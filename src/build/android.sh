#!/usr/bin/env bash
# Android build steps for plain Maven (called by exec-maven-plugin, see pom.xml).
#
#   android.sh classes <aar-files-dir> <unpack-dir> <classes-dir>
#       unzip every *.aar into <unpack-dir>/<name>/ and its classes.jar + libs/*.jar into <classes-dir>
#   android.sh android-ext <android-all.jar> <framework-res.apk> <outdir>
#       build <outdir>/android-ext.apk: public android resources newer than framework-res.apk (see below)
#   android.sh aapt <basedir> <builddir> <framework-res.apk> <extra-app-packages>
#       ONE Debian aapt (v1) run over the app's res + every AAR's res/ that writes
#       - <builddir>/resources.ap_ (resources.arsc, compiled xml, binary manifest, assets) for Robolectric
#       - <builddir>/r-txt/R.txt (final ids), from which <builddir>/generated-sources/r gets R.java for
#         the manifest package + <extra-app-packages> (all symbols) and for every AAR package (its R.txt symbols)
set -euo pipefail

# aapt v1 predates some syntax that newer AARs (built with aapt2) use in res/. Rewrite it to the aapt1 equivalent:
#   <id name="x"/>                  -> <item type="id" name="x"/>
#   <attr format=".." name="android:x"/> inside a styleable -> <attr name="android:x"/> (a reference, not a redefinition)
#   <macro name="m">v</macro> + @macro/m   -> v inlined (macros are compile-time aliases)
#   "@id/x" outside values/              -> "@+id/x" (aapt1 has no forward id references)
#   <dimen name="x">30%</dimen>          -> <item name="x" type="dimen" format="fraction">30%</item>
fix_res() {
  local files
  mapfile -d '' files < <(find "$1" -name '*.xml' -print0)
  [ ${#files[@]} -gt 0 ] || return 0
  perl -e '
    my (%m, %src);
    for my $f (@ARGV) { open(my $h, "<", $f) or die; local $/; $src{$f} = <$h>; close $h;
      while ($src{$f} =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2 } }
    for my $k (keys %m) { for (1..10) { $m{$k} =~ s{\@macro/([\w.]+)}{$m{$1} // "\@macro/$1"}ge } }
    for my $f (@ARGV) { my $s = $src{$f};
      $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      $s =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
      $s =~ s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
      $s =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>\n?}{}gs;
      $s =~ s{\@macro/([\w.]+)}{$m{$1} // "\@macro/$1"}ge;
      $s =~ s{"\@id/}{"\@+id/}g unless $f =~ m{/values[^/]*/};   # aapt1: no forward @id refs
      $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      if ($s ne $src{$f}) { open(my $h, ">", $f) or die; print $h $s; close $h } }
  ' "${files[@]}"
}

classes() {
  local files=$1 unpack=$2 dest=$3 a d
  mkdir -p "$unpack" "$dest"
  for a in "$files"/*.aar; do
    [ -e "$a" ] || continue
    d=$unpack/$(basename "$a" .aar)
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$a" -d "$d"
      [ -d "$d/res" ] && fix_res "$d/res"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
    done
  done
  rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/META-INF/versions" "$dest/module-info.class"
  return 0
}

# Public android resources that API-29 framework-res.apk lacks (android:attr/lStar, @android:color/system_*, ...)
# taken with their real ids from the android-all jar's android.R classes and built into a small
# "android" package (id 0x01) that aapt gets as an extra -I. Attrs get no format (aapt accepts any value).
android_ext() {
  local jar=$1 fw=$2 out=$3 t
  if [ -f "$out/android-ext.apk" ] && [ "$out/android-ext.apk" -nt "$jar" ]; then return 0; fi
  rm -rf "$out"; mkdir -p "$out/classes" "$out/res/values"
  unzip -q -o "$jar" 'android/R$*.class' -d "$out/classes"
  aapt dump resources "$fw" | sed -n 's#^ *spec resource 0x[0-9a-f]* android:\([a-z]*/[^:]*\):.*#\1#p' | sort -u > "$out/have.txt"
  for t in attr color dimen string drawable id integer bool; do
    javap -constants -cp "$out/classes" "android.R\$$t" \
      | sed -n "s#.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);#$t \1 \2#p"
  done > "$out/all.txt"
  awk 'NR==FNR { have[$0] = 1; next }
       !(($1 "/" $2) in have) {
         t = $1; n = $2; id = sprintf("0x%08x", $3)
         if (t == "attr") d = "<attr name=\"" n "\"/>"
         else if (t == "color") d = "<color name=\"" n "\">#00000000</color>"
         else if (t == "dimen") d = "<dimen name=\"" n "\">0dp</dimen>"
         else if (t == "string") d = "<string name=\"" n "\"></string>"
         else if (t == "drawable") d = "<drawable name=\"" n "\">#00000000</drawable>"
         else if (t == "id") d = "<item type=\"id\" name=\"" n "\"/>"
         else if (t == "integer") d = "<integer name=\"" n "\">0</integer>"
         else if (t == "bool") d = "<bool name=\"" n "\">false</bool>"
         print "  " d; print "  <public type=\"" t "\" name=\"" n "\" id=\"" id "\"/>"; count++ }
       BEGIN { print "<resources>" } END { print "</resources>"; print count " resources" > "/dev/stderr" }' \
    "$out/have.txt" "$out/all.txt" > "$out/res/values/public.xml"
  printf '%s\n' '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$out/AndroidManifest.xml"
  aapt package -f -x -M "$out/AndroidManifest.xml" -S "$out/res" -F "$out/android-ext.apk"
}

aapt_run() {
  local base=$1 build=$2 fwres=$3 app_pkgs=$4 d p
  local gen=$build/generated-sources/r sym=$build/r-txt
  rm -rf "$gen" "$sym"; mkdir -p "$gen" "$sym/java"
  local sdirs=(-S "$base/src/main/res")          # app first: with aapt the first -S wins on conflicts
  for d in "$build"/aar/*/; do
    [ -d "${d}res" ] && sdirs+=(-S "${d}res")
  done
  local incl=(-I "$fwres")
  # public android resources newer than API 29 (e.g. android:attr/lStar), made by android_ext.
  # (either -I order gives a byte-identical apk and R.txt; ext first avoids "Package not found" warnings)
  [ -f "$build/android-ext/android-ext.apk" ] && incl=(-I "$build/android-ext/android-ext.apk" "${incl[@]}")
  local assets=()
  [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
  # one aapt run: resources apk for Robolectric + R.txt with the final ids of every resource
  ( set -x
    aapt package -f -m --auto-add-overlay --no-version-vectors \
      -M "$base/src/main/AndroidManifest.xml" "${sdirs[@]}" "${assets[@]}" "${incl[@]}" \
      -J "$sym/java" --output-text-symbols "$sym" -F "$build/resources.ap_" ) \
    2> >(grep -v 'ResourceType W' >&2)   # android-ext lookups make harmless "entry index beyond" noise
  # R classes from R.txt (like AGP does, without aapt's javadoc):
  #  - app packages (manifest package + app_pkgs): every resource, final ints (usable in switch)
  #  - each AAR package with an R.txt: the symbols listed in the AAR's own R.txt, with the app's final ids
  local manifest_pkg
  manifest_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
  for p in $manifest_pkg ${app_pkgs//:/ }; do
    write_r "$sym/R.txt" "$sym/R.txt" "$p" "$gen"
  done
  for d in "$build"/aar/*/; do
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    [ -n "$p" ] || continue
    if [ -s "${d}R.txt" ]; then write_r "$sym/R.txt" "${d}R.txt" "$p" "$gen"
    elif [ -d "${d}res" ]; then write_r "$sym/R.txt" "$sym/R.txt" "$p" "$gen"   # old AAR without R.txt
    fi
  done
  return 0
}

# write_r <final R.txt> <wanted R.txt> <package> <gen dir>: appends to <gen>/<package>/R.java
# (several AARs may share a package; their symbol sets are merged)
write_r() {
  local final=$1 wanted=$2 pkg=$3 gen=$4
  local dir=$gen/${pkg//.//} list=$gen/../../r-txt/$pkg.symbols
  mkdir -p "$dir"
  cat "$wanted" >> "$list"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; decl[key] = $1; next }
    { key = $2 " " $3
      if (seen[key]++) next
      if (!(key in val)) { missing++; next }
      if (!($2 in body)) types[++n] = $2
      body[$2] = body[$2] "    public static final " decl[key] " " $3 " = " val[key] ";\n" }
    END {
      print "/* generated from R.txt by src/build/android.sh */"
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) print "  public static final class " types[i] " {\n" body[types[i]] "  }"
      print "}"
      if (missing) printf "%s: %d symbols of its R.txt not in the final R.txt\n", pkg, missing > "/dev/stderr"
    }' "$final" "$list" > "$dir/R.java"
}

cmd=$1; shift
case $cmd in
  classes) classes "$@" ;;
  aapt) aapt_run "$@" ;;
  android-ext) android_ext "$@" ;;
  *) echo "unknown command $cmd" >&2; exit 2 ;;
esac
