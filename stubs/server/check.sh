#!/usr/bin/env bash
# Stand-in for the app's API server (not the real server): a by-hand self-check with curl.
# Usage: stubs/server/check.sh [PORT]  -- starts the stand-in on PORT (default: a free port),
# or checks an already running one when CHECK_URL=http://127.0.0.1:PORT is set.
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
pid=""
if [ -z "${CHECK_URL:-}" ]; then
  log="$(mktemp)"
  "$here/run.sh" "${1:-0}" >"$log" 2>&1 &
  pid=$!
  trap 'kill $pid 2>/dev/null || true' EXIT
  for _ in $(seq 1 100); do
    grep -q "listening on" "$log" && break
    sleep 0.2
  done
  CHECK_URL="$(grep -o 'http://127.0.0.1:[0-9]*' "$log" | head -1)"
  [ -n "$CHECK_URL" ] || { cat "$log"; echo "FAIL: server did not start"; exit 1; }
fi
U="$CHECK_URL"
fails=0
json() { python3 -c 'import json,sys; d=json.load(sys.stdin); print(eval(sys.argv[1], {"d": d}))' "$1"; }
expect() { # name, expected, actual
  if [ "$2" == "$3" ]; then echo "ok   $1"; else echo "FAIL $1: expected [$2] got [$3]"; fails=$((fails+1)); fi
}
code() { curl -s -o /tmp/stubcheck.body -w '%{http_code}' "$@"; }

# login: wrong password, then right password
expect "wrong password -> 401" 401 "$(code -X POST "$U/oauth/token" -d 'username=super@demo.test&password=nope&grant_type=password&client_id=stub-check')"
expect "401 body is JSON" invalid_grant "$(json 'd["error"]' </tmp/stubcheck.body)"
expect "login -> 200" 200 "$(code -X POST "$U/oauth/token" --data-urlencode 'username=super@demo.test' --data-urlencode 'password=Super#2026' -d 'grant_type=password&client_id=stub-check&subdomain=demo')"
AT="$(json 'd["accessToken"]' </tmp/stubcheck.body)"
RT="$(json 'd["refreshToken"]["value"]' </tmp/stubcheck.body)"
expect "client version range" "4.0 4.99" "$(json '"%s.%s %s.%s" % (d["minClientVersionMajor"], d["minClientVersionMinor"], d["maxClientVersionMajor"], d["maxClientVersionMinor"])' </tmp/stubcheck.body)"
H=(-H "Authorization: Bearer $AT")

expect "no token -> 401" 401 "$(code "$U/accounts/1001/apps")"
expect "user accounts" "1001 1002" "$(code "${H[@]}" "$U/users?accountId=1001" >/dev/null; json '" ".join(str(a["id"]) for a in d["accounts"])' </tmp/stubcheck.body)"
expect "apps" 200 "$(code "${H[@]}" "$U/accounts/1001/apps")"

# records: create, update, stale update, list with paging, filter, count
expect "create record" 200 "$(code "${H[@]}" -H 'Content-Type: application/json' -X POST "$U/accounts/1001/apps/10/tables/101/records?formId=601" \
  -d '{"data":[{"id":510,"fieldMetaId":510,"type":"shortAnswer","value":"Check self-test"},{"id":523,"fieldMetaId":523,"type":"relationship","value":10002},{"id":514,"fieldMetaId":514,"type":"dropDown","value":"Open"},{"id":516,"fieldMetaId":516,"type":"number","value":2.5}]}')"
RID="$(json 'd["id"]' </tmp/stubcheck.body)"
expect "new record revision" 1 "$(json 'd["revision"]' </tmp/stubcheck.body)"
expect "update record" 200 "$(code "${H[@]}" -H 'Content-Type: application/json' -X PUT "$U/accounts/1001/apps/10/tables/101/records/$RID?formId=601&viewId=701&recordRevision=1" \
  -d '{"data":[{"id":514,"fieldMetaId":514,"type":"dropDown","value":"Done"}]}')"
expect "updated revision" 2 "$(json 'd["revision"]' </tmp/stubcheck.body)"
expect "stale update -> 409" 409 "$(code "${H[@]}" -H 'Content-Type: application/json' -X PUT "$U/accounts/1001/apps/10/tables/101/records/$RID?formId=601&viewId=701&recordRevision=1" -d '{"data":[]}')"
expect "page of 26" 26 "$(code "${H[@]}" "$U/accounts/1001/apps/10/tables/101/records?viewId=701&start=0&max=26" >/dev/null; json 'len(d["records"])' </tmp/stubcheck.body)"
expect "query finds it" "Check self-test" "$(code "${H[@]}" "$U/accounts/1001/apps/10/tables/101/records?query=self-test" >/dev/null; json 'd["records"][0]["identifier"]' </tmp/stubcheck.body)"
expect "filter Done count" 11 "$(code "${H[@]}" -H 'Content-Type: application/json' -X POST "$U/accounts/1001/apps/10/tables/101/records/filter/summary?viewId=701" \
  -d '{"operator":"AND","fieldFilters":[{"fieldMetaId":514,"operator":"=","value":"Done"}]}' >/dev/null; json 'd["count"]' </tmp/stubcheck.body)"

# refresh: new access token works, old one is refused
expect "refresh -> 200" 200 "$(code -X POST "$U/oauth/token" -d "refresh_token=$RT&grant_type=refresh_token&client_id=stub-check")"
AT2="$(json 'd["accessToken"]' </tmp/stubcheck.body)"
expect "old token refused" 401 "$(code "${H[@]}" "$U/accounts/1001/apps")"
expect "new token works" 200 "$(code -H "Authorization: Bearer $AT2" "$U/accounts/1001/apps/10/tables/101/records/$RID")"

# revoke
expect "revoke" 200 "$(code -X POST -H "authorization: Bearer $AT2" -H 'Content-Type: application/json' "$U/oauth/token/revoke" -d '""')"
expect "revoked token refused" 401 "$(code -H "Authorization: Bearer $AT2" "$U/accounts/1001/apps")"

if [ "$fails" -eq 0 ]; then echo "all checks passed"; else echo "$fails check(s) failed"; exit 1; fi
