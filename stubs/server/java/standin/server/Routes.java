// Server stand-in: the one list of route files. Each part adds one line for its own <Part>Routes.register.
package standin.server;

final class Routes {
    private Routes() {}

    static void registerAll(Router router) {
        AuthRoutes.register(router);
        WorkRoutes.register(router);
        AttendanceRoutes.register(router);
        ChatRoutes.register(router);
        ResumeRoutes.register(router);
        ProfileRoutes.register(router);
        DeliveryRoutes.register(router);
        NotificationRoutes.register(router);
        AppConfigRoutes.register(router);
    }
}
