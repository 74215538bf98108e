package j.a;

/** Stand-in for the script bridge's answer handler (not served here): a(data) answers the calling script. */
public interface a {
    void a(String data);
}
