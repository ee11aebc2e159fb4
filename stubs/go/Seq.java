// Stand-in for gomobile's go.Seq: loads libgojni.
package go;

public class Seq {
    static { System.loadLibrary("gojni"); }

    public static void touch() {}
}
