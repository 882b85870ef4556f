/*
 * Converts a string-keyed map to a string and back again.
 */
package serialization.codec;

import java.util.Map;

public interface Codec {
    public String encode(Map<String, Object> data);

    public Map<String,Object> decode(String data);
}
