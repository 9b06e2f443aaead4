/*
 * Stand-in routes for the camera settings (com.milevo.toastcamui.setting): deleting a camera.
 */
package stubs.server;

import stubs.server.StandInServer.Reply;

final class CameraSettingRoutes {
    private CameraSettingRoutes() {}

    static void register(StandInServer server) {
        server.route("DELETE", CloudRoutes.API + "cameras/{id}", (store, req) ->
                Reply.json(store.remove("cameras", req.param("id")) ? CloudRoutes.ok() : CloudRoutes.fail("NOT_FOUND")));
    }
}
