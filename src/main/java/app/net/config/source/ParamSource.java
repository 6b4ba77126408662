package app.net.config.source;

import java.util.Collections;
import java.util.Map;

/**
 * 公共参数配置: parameters added to every request.
 */
public interface ParamSource {

    default Map<String, Object> getCommonParams() {
        return Collections.emptyMap();
    }
}
