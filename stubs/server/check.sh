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
expect "wrong password -> 400" 400 "$(code -X POST "$U/oauth/token" -d 'username=super@demo.test&password=nope&grant_type=password&client_id=stub-check')"
expect "400 body is JSON" invalid_grant "$(json 'd["error"]' </tmp/stubcheck.body)"
expect "login -> 200" 200 "$(code -X POST "$U/oauth/token" --data-urlencode 'username=super@demo.test' --data-urlencode 'password=Super#2026' -d 'grant_type=password&client_id=stub-check&subdomain=demo')"
AT="$(json 'd["accessToken"]' </tmp/stubcheck.body)"
RT="$(json 'd["refreshToken"]["value"]' </tmp/stubcheck.body)"
expect "client version range" "4.0 4.99" "$(json '"%s.%s %s.%s" % (d["minClientVersionMajor"], d["minClientVersionMinor"], d["maxClientVersionMajor"], d["maxClientVersionMinor"])' </tmp/stubcheck.body)"
H=(-H "Authorization: Bearer $AT")

# password change through users/reset (changed back afterwards, so the check can run again)
expect "password change" 200 "$(code -X POST "$U/users/reset?client_id=stub-check" -H 'Content-Type: application/json' -d '{"email":"stale@demo.test","oldPassword":"Stale#2026","newPassword":"Fresh#2026","confirmPassword":"Fresh#2026"}')"
expect "changed password -> 200" 200 "$(code -X POST "$U/oauth/token" --data-urlencode 'username=stale@demo.test' --data-urlencode 'password=Fresh#2026' -d 'grant_type=password&client_id=stub-check')"
expect "wrong old password -> 401" 401 "$(code -X POST "$U/users/reset?client_id=stub-check" -H 'Content-Type: application/json' -d '{"email":"stale@demo.test","oldPassword":"nope","newPassword":"x","confirmPassword":"x"}')"
code -X POST "$U/users/reset?client_id=stub-check" -H 'Content-Type: application/json' -d '{"email":"stale@demo.test","oldPassword":"Fresh#2026","newPassword":"Stale#2026","confirmPassword":"Stale#2026"}' >/dev/null
# single sign-on: the identity provider's page for a subdomain, sign-in there, back with a refresh token
expect "sso url" "$U/saml/idp?subdomain=demo" "$(curl -s "$U/saml/SSO?clientID=stub-check&subdomain=demo")"
expect "idp page" 200 "$(code "$U/saml/idp?subdomain=demo")"
expect "idp sign-in -> 302" 302 "$(curl -s -o /dev/null -w '%{http_code}' -X POST "$U/saml/idp" --data-urlencode 'username=super@demo.test' --data-urlencode 'password=Super#2026' -d 'subdomain=demo')"
SSO_RT="$(curl -s -o /dev/null -w '%{redirect_url}' -X POST "$U/saml/idp" --data-urlencode 'username=super@demo.test' --data-urlencode 'password=Super#2026' -d 'subdomain=demo' | sed 's/.*refreshToken=//')"
expect "sso refresh token works" 200 "$(code -X POST "$U/oauth/token" -d "refresh_token=$SSO_RT&grant_type=refresh_token&client_id=stub-check")"
expect "no token -> 401" 401 "$(code "$U/accounts/1001/apps")"
expect "user accounts" "1001 1002 1101" "$(code "${H[@]}" "$U/users?accountId=1001" >/dev/null; json '" ".join(str(a["id"]) for a in d["accounts"])' </tmp/stubcheck.body)"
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
expect "aggregate totals row" "1 True" "$(code "${H[@]}" "$U/accounts/1001/apps/10/tables/101/records?viewId=705&groupWholeTable=true" >/dev/null; json '"%d %s" % (len(d["records"]), [x["value"] for x in d["records"][0]["data"] if x["id"] == 0][0] == d["totalCount"])' </tmp/stubcheck.body)"
expect "aggregate view counts its groups" 3 "$(code "${H[@]}" "$U/accounts/1001/apps/10/tables/101/records/summary?viewId=705" >/dev/null; json 'd["count"]' </tmp/stubcheck.body)"

# refresh: new access token works, old one is refused
expect "refresh -> 200" 200 "$(code -X POST "$U/oauth/token" -d "refresh_token=$RT&grant_type=refresh_token&client_id=stub-check")"
AT2="$(json 'd["accessToken"]' </tmp/stubcheck.body)"
expect "old token refused" 401 "$(code "${H[@]}" "$U/accounts/1001/apps")"
expect "new token works" 200 "$(code -H "Authorization: Bearer $AT2" "$U/accounts/1001/apps/10/tables/101/records/$RID")"

H=(-H "Authorization: Bearer $AT2"); CJ=(-H 'Content-Type: application/json')
A="$U/accounts/1001"; T="$A/apps/10/tables/101"
j() { local e="$1"; shift; code "${H[@]}" "$@" >/dev/null; json "$e" </tmp/stubcheck.body; } # json expr of a call's reply

# files: upload a temp file, attach it to the record, read the same bytes back; blocked type
printf 'stub\000check\377bytes\r\n' >/tmp/stubcheck.bin
expect "temp file upload" 200 "$(code "${H[@]}" -F 'file=@/tmp/stubcheck.bin;filename=check.bin;type=application/octet-stream' "$T/records/tempFiles")"
FID="$(json 'd["identifier"]' </tmp/stubcheck.body)"
expect "attach file" 3 "$(j 'd["revision"]' "${CJ[@]}" -X PUT "$T/records/$RID?formId=601&viewId=701&recordRevision=2" -d "{\"data\":[{\"fieldMetaId\":522,\"type\":\"document\",\"identifier\":\"$FID\",\"filename\":\"check.bin\"}]}")"
expect "file bytes back" "200 same" "$(code "${H[@]}" "$T/records/$RID/files/522?viewId=701") $(cmp -s /tmp/stubcheck.bin /tmp/stubcheck.body && echo same)"
expect "blocked upload type" "400 888" "$(code "${H[@]}" -F 'file=@/tmp/stubcheck.bin;filename=x.exe' "$T/records/tempFiles") $(json 'd["code"]' </tmp/stubcheck.body)"

# multi-select: a saved record's multiSelects add and remove join records (join table 103)
MS='"joinRelationship":{"relationshipId":5900},"targetRelationship":{"relationshipId":5910}'
JOINED="$A/apps/10/tables/102/records?viewId=703&baseRecordId=$RID&joinRelationshipId=5900&targetRelationshipId=5910"
j 'd["id"]' "${CJ[@]}" -X PUT "$T/records/$RID?formId=601&viewId=701" -d "{\"data\":[],\"multiSelects\":[{$MS,\"addIds\":[12004,12001],\"removeIds\":[]}]}" >/dev/null
expect "multi-select joined / others" "Air filter,Fan motor / 2" "$(j '",".join(sorted(r["identifier"] for r in d["records"]))' "$JOINED&joinViewId=713") / $(j 'd["totalCount"]' "$JOINED")"
j 'd["id"]' "${CJ[@]}" -X PUT "$T/records/$RID?formId=601&viewId=701" -d "{\"data\":[],\"multiSelects\":[{$MS,\"addIds\":[],\"removeIds\":[12004,12001]}]}" >/dev/null
expect "multi-select removed" 0 "$(j 'd["totalCount"]' "$JOINED&joinViewId=713")"

# fast start: app, table, form, view, dashboard; read them back; transform an upload
NAME="Check App $$"
expect "minimal: new app absent" False "$(j "'$NAME' in [a['name'] for a in d['apps']]" "$A/resources?minimal=true")"
expect "create app" "$NAME" "$(j 'd["name"]' "${CJ[@]}" -X POST "$A/apps" -d "{\"name\":\"$NAME\",\"description\":\"by check.sh\"}")"
APP="$(json 'd["id"]' </tmp/stubcheck.body)"
expect "duplicate app -> 409 601" "409 601" "$(code "${H[@]}" "${CJ[@]}" -X POST "$A/apps" -d "{\"name\":\"$NAME\"}") $(json 'd["code"]' </tmp/stubcheck.body)"
expect "create table" "Place When Record ID" "$(j '" ".join(f["name"] for f in d["fields"])' "${CJ[@]}" -X POST "$A/apps/$APP/tables" -d '{"name":"Visits","fields":[{"name":"Place","type":"shortAnswer"},{"name":"When","type":"date"}]}')"
TB="$(json 'd["id"]' </tmp/stubcheck.body)"
expect "create form" "Visit 2" "$(j 'd["name"]+" "+str(len(d["elements"]))' "${CJ[@]}" -X POST "$A/apps/$APP/tables/$TB/forms" -d '{"name":"Visit","elements":[{"name":"Place"},{"name":"When","required":true}]}')"
FM="$(json 'd["id"]' </tmp/stubcheck.body)"
expect "create view" "All Visits" "$(j 'd["name"]' "${CJ[@]}" -X POST "$A/apps/$APP/tables/$TB/views?actions=true" -d '{"name":"All Visits","type":"gridView","fields":[{"name":"Place"},{"name":"When"}]}')"
VW="$(json 'd["id"]' </tmp/stubcheck.body)"
expect "create dashboard" "$VW" "$(j 'd["elements"][0]["viewId"]' "${CJ[@]}" -X POST "$A/dashboards" -d "{\"appId\":$APP,\"name\":\"Visits Home\",\"elements\":[{\"type\":\"view\",\"name\":\"Visits\",\"viewId\":$VW,\"row\":0,\"column\":0,\"sizeX\":4,\"sizeY\":2}]}")"
DB="$(json 'd["id"]' </tmp/stubcheck.body)"
expect "get new form" "Visit True" "$(j 'd["name"]+" "+str(d["elements"][1]["required"])' "$A/apps/$APP/tables/$TB/forms/$FM")"
expect "get new view" "Place When" "$(j '" ".join(f["name"] for f in d["fields"])' "$A/apps/$APP/tables/$TB/views/$VW?actions=true")"
expect "get new dashboard" "Visits Home $NAME" "$(j 'd["name"]+" "+d["appName"]' "$A/dashboards/$DB")"
expect "app forms/views per table" "Visits:Visit Visits:All Visits" "$(j '" ".join(t["name"]+":"+t["forms"][0]["name"] for t in d)' "$A/apps/$APP/forms") $(j '" ".join(t["name"]+":"+t["views"][0]["name"] for t in d)' "$A/apps/$APP/views")"
printf 'Customer: ACME\nVisit date: today\nNotes: ok\n' >/tmp/site_visit.txt
expect "transform upload" "site visit|Customer:shortAnswer Visit date:date Notes:paragraph" "$(j 'd["name"]+"|"+" ".join(f["name"]+":"+f["type"] for f in d["tables"][0]["fields"])' -F 'file=@/tmp/site_visit.txt;type=text/plain' "$A/apps/transform")"

# account: minimal resources follow the writes; theme, help links, designated table
expect "minimal: new app, table, form, view, dashboard" "True $TB $FM $VW $DB" "$(j "' '.join(map(str, ['$NAME' in [a['name'] for a in d['apps']]] + [[x['id'] for x in d[k] if x['appId']==$APP][0] for k in ('tables','forms','views','dashboards')]))" "$A/resources?minimal=true")"
expect "themes" "Harbor 1F4E79" "$(j 'd["themeName"]+" "+d["themeAttributes"]["headerBgColor"]' "$A/themes")"
expect "help links" 3 "$(j 'len(d["helpLinks"])' "$A")"
expect "designated table" "130 607" "$(j '"%s %s" % (d["tableId"], d["createFormId"])' "$A/designatedTables?task=offlineOffload")"

# users and user groups
expect "users list" 6 "$(j 'd["totalCount"]' "$A/users?start=0&max=26")"
expect "users/me" "2001 Sam Super" "$(j '"%s %s" % (d["id"], d["identifier"])' "$A/users/me")"
expect "single user and its identifier data" "Alex Admin" "$(j '[x["value"] for x in d["data"] if x["type"] == "identifier"][0]' "$A/users/2002")"
expect "assumable users" 5 "$(j 'd["totalCount"]' "$A/users/assumable")"
expect "assumable user identifier" "Alex Admin <admin@demo.test>" "$(j 'd["records"][0]["identifier"]' "$A/users/assumable")"
expect "user groups" "Field Crew,Office" "$(j '",".join(r["identifier"] for r in d["records"])' "$A/usergroups")"
expect "single user group and its identifier data" "Office" "$(j '[x["value"] for x in d["data"] if x["type"] == "identifier"][0]' "$A/usergroups/3002")"

# views, forms, dashboards, flows
expect "get view" "All Work Orders gridView" "$(j 'd["name"]+" "+d["type"]' "$T/views/701?actions=true")"
expect "view extra" "{}" "$(j 'd["viewExtra"]' "$T/views/701/extra?flowId=0&flowStepId=0")"
expect "table views" 11 "$(j 'len(d)' "$T/views")"
expect "get form" "Work Order 101" "$(j '"%s %s" % (d["name"], d["tableId"])' "$T/forms/601")"
expect "table forms list" "601 604" "$(j '" ".join(str(f["id"]) for f in d)' "$T/forms")"
expect "app dashboards" 801 "$(j 'd["dashboards"][0]["id"]' "$A/apps/10/dashboards")"
expect "get dashboard" "Field Overview" "$(j 'd["name"]' "$A/dashboards/801")"
expect "get flow" "901 5" "$(j '"%s %s" % (d["id"], len(d["steps"]))' "$A/apps/10/flows/901?startFlow=true")"

# roles
expect "app roles" "Inspector Dispatcher" "$(j '" ".join(r["name"] for r in d)' "$U/accounts/1001/roles/apps/10")"
expect "assumable roles" 3 "$(j 'len(d)' "$U/accounts/1001/users/me/assumableroles")"
expect "sandbox roles of an app" "Inspector 13" "$(j '" ".join("%s %s" % (r["name"], r["appId"]) for r in d)' "$U/accounts/1101/roles/apps/10?query=insp&roleType=Limited")"
expect "role assignments" "Stock Manager" "$(j '" ".join(a["roleName"] for a in d["userRoleAssignments"])' "$U/accounts/1001/roles/assignments/11?userIds=2003")"

# sandboxes: list, code, consume; the sandbox token is bound to the sandbox
expect "sandboxes" 1101 "$(j '" ".join(str(a["id"]) for a in d)' "$A/lifecycle/sandboxes")"
SC="$(j 'd["code"]' "$U/accounts/1101/lifecycle/sandbox/code?userId=2001&clientId=stub-check")"
expect "consume sandbox code" 200 "$(code "${H[@]}" "$U/accounts/1101/lifecycle/sandbox/code/consume?code=$SC&clientId=stub-check")"
SBH=(-H "Authorization: Bearer $(json 'd["accessToken"]' </tmp/stubcheck.body)")
expect "sandbox token: sandbox yes, main no" "200 401" "$(code "${SBH[@]}" "$U/accounts/1101/apps") $(code "${SBH[@]}" "$A/apps")"
expect "code is single use" 400 "$(code "${H[@]}" "$U/accounts/1101/lifecycle/sandbox/code/consume?code=$SC&clientId=stub-check")"

# share previews (HTML), delete then 404, versions
expect "record share preview" "200 1" "$(code "${H[@]}" "${CJ[@]}" -X POST "$T/records/$RID/share/preview" -d '{"emailTo":["a@b.test"],"subject":"Look"}') $(grep -c 'Check self-test' /tmp/stubcheck.body)"
expect "view share preview" "200 1" "$(code "${H[@]}" "${CJ[@]}" -X POST "$T/views/709/share/preview" -d '{"emailTo":["a@b.test"]}') $(grep -c 'Open Work Orders' /tmp/stubcheck.body)"
expect "delete record" 200 "$(code "${H[@]}" -X DELETE "$T/records/$RID?formId=601&viewId=701")"
expect "deleted -> 404" 404 "$(code "${H[@]}" "$T/records/$RID")"
expect "versions" "4.0 4.99 android" "$(code "$U/versions?clientType=android&apiVersion=2" >/dev/null; json '"%s.%s %s.%s %s" % (d["minClientVersionMajor"], d["minClientVersionMinor"], d["maxClientVersionMajor"], d["maxClientVersionMinor"], d["clientType"])' </tmp/stubcheck.body)"
expect "store page version" "200 1" "$(code "$U/store/apps/details?id=com.mivenia.android") $(grep -c 'itemprop="softwareVersion">4.13.0<' /tmp/stubcheck.body)"
# trial sign-up: the web page, a new trial account logged in, an e-mail in use refused
expect "sign-up page" "200 1" "$(code "$U/") $(grep -c 'trialCreateSuccess' /tmp/stubcheck.body)"
TRIAL='{"firstName":"Check","lastName":"Trial","company":"Check Co","email":"check-'"$$-$RANDOM"'@trial.test","password":"Check#2026"}'
expect "trial sign-up" 200 "$(code -X POST "$U/trial?client_id=stub-check" -H 'Content-Type: application/json' -d "$TRIAL")"
TT="$(json 'd["accessToken"]' </tmp/stubcheck.body)"
expect "trial account" "Check Co True False" "$(code -H "Authorization: Bearer $TT" "$U/users" >/dev/null; json '"%s %s %s" % (d["accounts"][0]["accountTheme"]["company"], d["accounts"][0]["accountFeatures"][0]["trial"], d["accounts"][0]["accountFeatures"][0]["isExpired"])' </tmp/stubcheck.body)"
expect "e-mail in use -> 409 522" "409 522" "$(code -X POST "$U/trial?client_id=stub-check" -H 'Content-Type: application/json' -d "$TRIAL") $(json 'd["code"]' </tmp/stubcheck.body)"


# revoke
expect "revoke" 200 "$(code -X POST -H "authorization: Bearer $AT2" -H 'Content-Type: application/json' "$U/oauth/token/revoke" -d '""')"
expect "revoked token refused" 401 "$(code -H "Authorization: Bearer $AT2" "$U/accounts/1001/apps")"

if [ "$fails" -eq 0 ]; then echo "all checks passed"; else echo "$fails check(s) failed"; exit 1; fi
