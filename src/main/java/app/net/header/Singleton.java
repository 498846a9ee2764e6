/*
 * Lazily creates one shared instance on the first getInstance call, checking for null both before
 * and after locking on the class.
 */
package app.net.header;

public class Singleton {

    public static Singleton instance;

    public static Singleton getInstance() {
        if (instance == null) {
            synchronized (Singleton.class) {
                if (instance == null) {
                    instance = new Singleton();
                }
            }
        }
        return instance;
    }
}
