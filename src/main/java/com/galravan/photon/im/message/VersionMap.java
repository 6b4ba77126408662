package com.galravan.photon.im.message;

import g.t.e.a0;
import g.t.e.g_2;
import g.t.e.h_2;
import g.t.e.i0;
import g.t.e.l_2;
import g.t.e.o_2;
import g.t.e.o_2.c_2;
import g.t.e.o_2.j_2;
import g.t.e.o_2.k_2;
import g.t.e.r;
import g.t.e.w;
import g.t.e.x;

import java.io.IOException;
import java.util.Map;

/**
 * <pre>
 * 版本号数据
 * </pre>
 */
public final class VersionMap extends
        o_2<
                VersionMap, VersionMap.Builder> implements
        VersionMapOrBuilder {
        /**
     * <pre>
     * 版本号映射，key 为字符串，value 为 int64 版本号
     * </pre>
     * 
     */
    public x<
            String, Long> lvs_;
    /**
     * A nested holder is used so the entry codec is created on first use rather than when
     * VersionMap loads. The key type is string with default "", and the value type is int64 with
     * default 0L.
     */
    public static final class EntryCodecHolder {
        public static final w<
                String, Long> entryCodec =
                new w<>(
                        i0.b.STRING,
                        "",
                        i0.b.INT64,
                        0L);
    }
    /**
     * Each map entry is written as its own field-2 record, with tag 18 = 2<<3|2.
     */
    public static final int LVS_FIELD_NUMBER = 2;

    public VersionMap() {
        // The map starts as the shared empty map field, and a parse copies it before the first
        // insert.
        lvs_ = x.emptyMapField();
    }

    public static a0<VersionMap> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static VersionMap getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <pre>
     * 版本号数据
     * </pre>
     */
    public static final class Builder extends
            o_2.b<
                    VersionMap, Builder> implements
            VersionMapOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            j_2 method,
            Object arg0, Object arg1) {
        // cases are the ordinals of the method-to-invoke enum
        switch (method.ordinal()) {
            // new mutable instance
            case 4: {
                return new VersionMap();
            }
            // is initialized
            case 0: {
                return DEFAULT_INSTANCE;
            }
            // make immutable
            case 3: {
                // Freezing the map here means DEFAULT_INSTANCE's map cannot change after the
                // static block.
                lvs_.makeImmutable();
                return null;
            }
            // new builder
            case 5: {
                return new Builder();
            }
            // visit (merge fields from another instance)
            case 1: {
                k_2 visitor = (k_2) arg0;
                VersionMap other = (VersionMap) arg1;
                // Merging both maps is handed to the visitor in one call.
                lvs_ = visitor.f(lvs_,
                        other.lvs_);

                return this;
            }
            // merge from stream; falls through to return the default instance
            case 2: {
                g_2 input = (g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;

                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.t();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.w(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 18: {
                                // The shared or frozen map must not be written into, so a mutable
                                // copy replaces it first.
                                if (!lvs_.isMutable()) {
                                    lvs_ = lvs_.mutableCopy();
                                }
                                // Each tag-18 record adds one entry to lvs_, so a map spread over
                                // several records ends up in one map.
                                EntryCodecHolder.entryCodec.c(lvs_, input, extensionRegistry);
                                break;
                            }
                        }
                    } catch (r e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new r(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // get default instance
            case 6: {
                return DEFAULT_INSTANCE;
            }
            // get parser
            case 7: {
                if (PARSER == null) {
                    synchronized (VersionMap.class) {
                        if (PARSER == null) {
                            PARSER = new c_2<VersionMap>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // The size is summed once per entry under field 2 and must match writeTo entry for entry.
        // An empty map gives 0.
        for (Map.Entry<String, Long> entry : lvs_.entrySet()) {
            size += EntryCodecHolder.entryCodec.a(2, entry.getKey(), entry.getValue());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(h_2 output) throws IOException {
        // An empty map writes nothing, the same as the default instance.
        for (Map.Entry<String, Long> entry : lvs_.entrySet()) {
            EntryCodecHolder.entryCodec.d(output, 2, entry.getKey(), entry.getValue());
        }
    }


    public static final VersionMap DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new VersionMap();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile a0<VersionMap> PARSER;

}
