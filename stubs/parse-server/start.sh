#!/usr/bin/env bash
# Stand-in for the hosted Parse backend that the app was written for (the service is gone):
# installs what is missing (Debian's PostgreSQL, aapt and framework resources; parse-server from npm),
# starts PostgreSQL and the real Parse Server on 127.0.0.1:1337/parse unless they run, and waits for
# /parse/health. The server's log goes to target/parse-server.log.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
log="$here/../../target/parse-server.log"
mkdir -p "$(dirname "$log")"

missing=()
command -v pg_ctlcluster >/dev/null || missing+=(postgresql)
command -v aapt >/dev/null || missing+=(aapt)
command -v curl >/dev/null || missing+=(curl)
[ -f /usr/share/android-framework-res/framework-res.apk ] || missing+=(android-framework-res)
if [ ${#missing[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${missing[@]}" >/dev/null
fi
[ -d "$here/node_modules/parse-server" ] || (cd "$here" && npm ci --no-audit --no-fund >/dev/null)

cluster=$(pg_lsclusters -h | head -n 1)
[ -n "$cluster" ] || { pg_createcluster 15 main >/dev/null; cluster=$(pg_lsclusters -h | head -n 1); }
read -r version name _ <<<"$cluster"
pg_lsclusters -h | grep -q online || pg_ctlcluster "$version" "$name" start
su postgres -c "psql -tAc \"SELECT 1 FROM pg_roles WHERE rolname='lastdrink'\"" | grep -q 1 \
  || su postgres -c "psql -qc \"CREATE ROLE lastdrink LOGIN PASSWORD 'lastdrink'\""
su postgres -c "psql -tAc \"SELECT 1 FROM pg_database WHERE datname='lastdrink'\"" | grep -q 1 \
  || su postgres -c "createdb -O lastdrink lastdrink"

health() { curl -sf http://127.0.0.1:1337/parse/health >/dev/null; }
if ! health; then
  (cd "$here" && nohup node_modules/.bin/parse-server config.json >"$log" 2>&1 &)
  for _ in $(seq 120); do health && break; sleep 1; done
fi
health || { cat "$log"; exit 1; }
echo "Parse Server is up on http://127.0.0.1:1337/parse"
