package uk.co.eldavan.base.model;

import java.io.Serializable;

/**
 * One way a service can be received: over IP, DAB or FM. A service keeps its bearers keyed by
 * getBearerId, so two bearers with the same id stand for the same source.
 */
public abstract class Bearer implements Serializable {

    /**
     * The id the service maps use as key, e.g. "ce1.c181.c0d1.0" for a DAB bearer.
     */
    public abstract String getBearerId();

    /**
     * The bearer as bytes, for handing to a receiver that tunes by raw identifiers.
     */
    public abstract byte[] encode();

    /**
     * The name a list shows for the service this bearer carries. Null when the bearer has none.
     */
    public String getShortName() {
        return null;
    }
}
