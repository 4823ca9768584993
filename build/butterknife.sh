#!/usr/bin/env bash
# Build step (process-classes): Butter Knife's own annotation processor writes the _ViewBinding of each compiled
# class that binds views but has no _ViewBinding source, and compiles it into the classes folder.
set -euo pipefail
T=$(cd "$1" && pwd)
ROOT=$(cd "$(dirname "$0")/.." && pwd)
SRC="$ROOT/src/main/java"
files=()
fresh=1
while IFS= read -r f; do
  b=${f%.java}
  rel=${b#"$SRC/"}
  [ -f "$T/classes/$rel.class" ] || continue # not in the build
  [ -f "${b}_ViewBinding.java" ] && continue
  compgen -G "${b}\$*_ViewBinding.java" > /dev/null && continue
  files+=("$f")
  if [ ! -f "$T/classes/${rel}_ViewBinding.class" ] || [ "$f" -nt "$T/butterknife/.stamp" ]; then fresh=0; fi
done < <(grep -rlE '@(BindView|BindViews|OnClick|OnLongClick|OnCheckedChanged|OnItemClick|OnItemLongClick|OnItemSelected|OnTextChanged|OnTouch|OnEditorAction|OnFocusChange|OnPageChange)\b' "$SRC" --include='*.java' | sort)
[ ${#files[@]} -eq 0 ] || [ $fresh -eq 1 ] && exit 0

PP=$(ls "$T"/butterknife/*.jar | tr '\n' ':')
CP="$T/classes:$(cat "$T/classpath.txt")"
OPENS=()
for p in tree code util main comp processing; do OPENS+=("-J--add-opens=jdk.compiler/com.sun.tools.javac.$p=ALL-UNNAMED"); done
rm -rf "$T/butterknife/gen" && mkdir -p "$T/butterknife/gen"
javac "${OPENS[@]}" -proc:only -nowarn -encoding UTF-8 -processorpath "$PP" \
  -processor butterknife.compiler.ButterKnifeProcessor -cp "$CP" -s "$T/butterknife/gen" "${files[@]}"
javac -nowarn -encoding UTF-8 -source 8 -target 8 -Xlint:-options -cp "$CP" -d "$T/classes" \
  $(find "$T/butterknife/gen" -name '*.java')
touch "$T/butterknife/.stamp"
