// Stand-in for the app's server: the aplus/rest mall gateway (addresses, carts, orders).
package localserver;

class MallApi {
    static class Data {
    }

    static void seed(Store st, Store.User owner) {
    }

    static void register(LocalServer s) {
    }
}
