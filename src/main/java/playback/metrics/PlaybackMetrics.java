/*
 * Exposes four playback readings through getters, one a server IP string.
 */
package playback.metrics;

public interface PlaybackMetrics {
  public long getPHT();
  public int getFrameRate();
  public int getBufferLength();
  public String getCDNServerIP();
}
