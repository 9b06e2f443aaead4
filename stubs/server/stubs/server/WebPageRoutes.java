/*
 * Stand-in for the service's plain web pages the app shows in its WebViews (notices, customer
 * centre, terms, manuals, guide videos) as simple pages named by their path, the customer centre's
 * sign-in hand-over (payco/authorizeByOther: a live session goes on to nextUrl), the login module's
 * policy page (AuthFragment's bridge login.nhn sends a live session on to auth/, whose Agree button
 * gives the agreement map to the app's JS bridge, TCB2BInterface.functionPolicyAgree) and the
 * customer centre's contact (customerCenterInfo, from the seed's customerCenter).
 */
package stubs.server;

import static stubs.server.SignInRoutes.html;

import stubs.server.StandInServer.Reply;

final class WebPageRoutes {
    private WebPageRoutes() {}

    static void register(StandInServer server) {
        for (String path : new String[] {"", "notice/list", "notice/share-clip", "privateTerms", "privateTermsen", "policyagree",
                "doorlockmanual", "guide/{file}", "cam_biz/faq/list", "cam_biz/inquiry/form", "cam_biz_guest/inquiry/form",
                "bizcam_selected/inquiry/form", "jp_cam_biz_guest/faq/list", "jp_cam_biz_guest/inquiry/form"}) {
            server.route("GET", path, (store, req) -> Reply.text("text/html;charset=UTF-8",
                    "<!DOCTYPE html>\n<html><body><h1>" + html("/" + req.path) + "</h1></body></html>\n"));
        }
        server.route("GET", "payco/authorizeByOther", handOver("accessToken"));
        server.route("GET", "login.nhn", handOver("access_token"));
        server.route("GET", "auth", (store, req) -> Reply.text("text/html;charset=UTF-8", "<!DOCTYPE html>\n<html><body><h1>Terms of service</h1>\n"
                + "<script>function agree() { TCB2BInterface.functionPolicyAgree('{\"termsAgree\":\"Y\"}'); }</script>\n"
                + "<button onclick=\"agree()\">Agree</button>\n</body></html>\n"));
        server.route("GET", CloudRoutes.API + "customerCenterInfo", (store, req) -> Reply.json(CloudRoutes.ok().setAll(store.settings("customerCenter"))));
    }

    /** A sign-in hand-over: the live session named by the parameter token goes on to nextUrl. */
    private static StandInServer.Handler handOver(String token) {
        return (store, req) -> store.sessions.containsKey(req.param(token))
                ? Reply.redirect(req.param("nextUrl")) : Reply.text("text/plain", "invalid access token").status(401);
    }
}
