/*
 * Stand-in for the app API's (json/biz/) shop creation and camera group routes: a new shop
 * (v2/shop) is the user's own, registered now, and answered with its shopId.
 */
package stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.server.StandInServer.Reply;

import static stubs.server.CloudRoutes.API;
import static stubs.server.CloudRoutes.ok;

final class ShopGroupRoutes {
    private ShopGroupRoutes() {}

    static void register(StandInServer server) {
        server.route("POST", API + "v2/shop", (store, req) -> {
            ObjectNode shop = req.body.deepCopy().put("myShop", true).put("regDate", System.currentTimeMillis())
                    .put("hasConfigPermission", true);
            return Reply.json(ok().put("shopId", store.add("shops", shop).path("id").asText()));
        });
    }
}
