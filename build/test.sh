#!/usr/bin/env bash
# Installs what is missing (aapt, Android framework resources, Maven dependencies),
# builds the app and runs its Robolectric tests.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
bash build/fetch-deps.sh
mvn -B test "$@"
