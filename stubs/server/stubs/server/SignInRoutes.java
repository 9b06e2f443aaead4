/*
 * Stand-in for the login SDK's sign-in server (id host: oauth2.0 pages and token), its member API
 * (api host: payco/member/*.json) and the logger's settings server and log collector, as routes of
 * StandInServer. Paths and reply shapes are those com.pridalio.android.paycoid (url/UrlSet,
 * api/OAuthClient, api/MemberApi) and com.pridalio.android.logger (api/SettingsUrlBuilder,
 * api/SettingsResponse) build and parse.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Req;

final class SignInRoutes {
    private SignInRoutes() {}

    static void register(StandInServer server) {
        // Sign-in page of the web login (viewType mobile_app) and of the join (app_join).
        server.route("GET", "oauth2.0/authorize", (store, req) -> loginPage(req, null));
        server.route("POST", "oauth2.0/authorize", SignInRoutes::signIn);
        server.route("POST", "oauth2.0/token", SignInRoutes::token);
        server.route("POST", "oauth2.0/logout", (store, req) -> {
            store.tokens.remove(req.param("token"));
            return Reply.json(obj().put("rtn_cd", "0").put("rtn_msg", "success")
                    .set("rtn_data", obj().put("loginStatus", "LOGOUT")));
        });

        server.route("POST", "payco/member/getThirdPartyYn.json", (store, req) -> Reply.json(
                ok().put("thirdPartyYn", store.settings("app").path("thirdPartyYn").asText("N"))));
        server.route("POST", "payco/member/getTokenByOtherToken.json", SignInRoutes::tokenByOtherToken);
        server.route("POST", "payco/member/removeTokenByTokenList.json", (store, req) -> {
            for (JsonNode t : req.body.path("tokenList")) store.tokens.remove(t.path("access_token").asText());
            return Reply.json(ok());
        });
        server.route("GET", "payco/member/exid", (store, req) ->
                Reply.text("text/plain", "EX" + Math.abs(String.valueOf(req.param("aid")).hashCode())));

        // Logger: settings per app key and type; the collector keeps every posted log in "logs".
        server.route("GET", "{appKey}/{type}/logsconf", (store, req) -> Reply.json(
                obj().set("result", store.settings("logger").deepCopy())));
        server.route("POST", "{version}/log", (store, req) -> {
            // LogSender posts an array of logs.
            for (JsonNode log : req.json instanceof ArrayNode ? req.json : Store.JSON.createArrayNode().add(req.body)) {
                store.add("logs", (ObjectNode) log.deepCopy());
            }
            return Reply.json(obj().set("header", obj().put("isSuccessful", true)
                    .put("resultCode", 0).put("resultMessage", "SUCCESS")));
        });
    }

    /** The login form; it posts back the id and password with the authorize parameters. */
    private static Reply loginPage(Req req, String error) {
        StringBuilder hidden = new StringBuilder();
        for (String name : new String[]{"redirect_uri", "client_id", "serviceProviderCode", "viewType", "state"}) {
            if (req.param(name) != null) {
                hidden.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                        .append(html(req.param(name))).append("\">\n");
            }
        }
        String title = "app_join".equals(req.param("viewType")) ? "Sign up" : "Sign in";
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>\n"
                + "<h1>" + title + "</h1>\n"
                + (error == null ? "" : "<p id=\"error\">" + html(error) + "</p>\n")
                + "<form method=\"post\" action=\"/oauth2.0/authorize\">\n" + hidden
                + "<input type=\"text\" name=\"id\" value=\"" + html(req.param("id") == null ? "" : req.param("id")) + "\">\n"
                + "<input type=\"password\" name=\"password\">\n"
                + "<button type=\"submit\">" + title + "</button>\n</form>\n</body></html>\n";
        return Reply.text("text/html;charset=UTF-8", page);
    }

    /**
     * Right id and password: back to redirect_uri with a one-time code; else the form again. The
     * join page (viewType app_join) first adds a user whose id is new.
     */
    private static Reply signIn(Store store, Req req) {
        String id = req.param("id");
        if ("app_join".equals(req.param("viewType")) && id != null && !id.isEmpty()
                && !String.valueOf(req.param("password")).isEmpty() && store.find("users", id) == null) {
            store.add("users", obj().put("id", id).put("password", req.param("password")).put("userId", id)
                    .put("maskingId", id).put("country", "kr").put("lbsAgreed", "ok").put("policyAgree", "ok"));
        }
        ObjectNode user = store.find("users", id);
        if (user == null || !user.path("password").asText().equals(req.param("password"))) {
            return loginPage(req, "The ID or password is incorrect.");
        }
        String code = store.issue(store.codes, user.path("id").asText());
        String redirect = req.param("redirect_uri");
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code;
        if (req.param("state") != null) location += "&state=" + req.param("state");
        return Reply.redirect(location);
    }

    private static Reply token(Store store, Req req) {
        String userId = store.codes.remove(String.valueOf(req.param("code")));
        if (userId == null) {
            return Reply.json(obj().put("error", "invalid_grant").put("error_description", "unknown or used code"));
        }
        return Reply.json(tokenOf(store, userId).put("id", userId)
                .put("displayId", store.find("users", userId).path("maskingId").asText(userId)));
    }

    /** Exchanges a token it issued for one of the target client; an unknown token fails. */
    private static Reply tokenByOtherToken(Store store, Req req) {
        String userId = store.tokens.get(String.valueOf(req.param("access_token")));
        if (userId == null) {
            return Reply.json(obj().put("returnCode", "401").put("returnMessage", "invalid token")
                    .put("error_code", "401"));
        }
        return Reply.json(ok().set("token", tokenOf(store, userId)));
    }

    private static ObjectNode tokenOf(Store store, String userId) {
        return obj().put("access_token", store.issue(store.tokens, userId)).put("expires_in", 3600)
                .put("refresh_token", Store.newId());
    }

    private static ObjectNode ok() {
        return obj().put("returnCode", "0").put("returnMessage", "");
    }

    static ObjectNode obj() {
        return Store.JSON.createObjectNode();
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
