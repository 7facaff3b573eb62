// Server stand-in: the one list of route files. Each part adds one line for its own <Part>Routes.register.
package standin.server;

final class Routes {
    private Routes() {}

    static void registerAll(Router router) {
        ExampleRoutes.register(router);
    }
}
