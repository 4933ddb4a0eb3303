// Stand-in server's services for one area of the app (see StandInServer), answered from the server's state.
package standin;

final class MoneyRoutes {

    private MoneyRoutes() {
    }

    static void install(StandInServer s) {
    }
}
