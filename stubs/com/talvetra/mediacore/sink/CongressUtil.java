// Stand-in for the media core SDK's conference (multi-party push) helper (com.talvetra.mediacore.sink; not served by any registry): the push filter only constructs it; holds nothing.
package com.talvetra.mediacore.sink;

public class CongressUtil {

    public CongressUtil() {
    }
}
