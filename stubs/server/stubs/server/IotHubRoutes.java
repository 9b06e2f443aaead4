/*
 * Stand-in routes for an IoT hub's settings (com.milevo.toastcambiz.activity.iothub.setting):
 * the firmware upgrade it is asked to start, after which it offers no upgrade.
 */
package stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.server.StandInServer.Reply;

final class IotHubRoutes {
    private IotHubRoutes() {}

    static void register(StandInServer server) {
        server.route("POST", CloudRoutes.API + "devices/{type}/{id}/firmwareUpgrade", (store, req) -> {
            ObjectNode hub = store.find("iotHubs", req.param("id"));
            if (hub == null) return Reply.json(CloudRoutes.fail("NOT_FOUND"));
            hub.put("needUpgrade", "NO");
            return Reply.json(CloudRoutes.ok());
        });
    }
}
