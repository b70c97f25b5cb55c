// Stand-in for the Hitex JCVideoPlayer library (outside code): its media manager, which the app only creates and never calls.
package wrap.jcvideoplayer;

public class Hitex_MediaManager {
}
