package uk.co.eldavan.base.manager.dab;

import java.io.Serializable;
import java.util.Locale;

import dabtuner.DabChannel;

/**
 * A DAB channel in the app's channel list, as a scan found it: frequency, identifiers, labels and
 * mode (op_mode 1 is an audio service, the only kind mapped to stations).
 */
public class ChManagerDb implements Serializable {

    public int frequency;
    public int ecc;
    public int eid;
    public long sid;
    public int scids;
    public String serviceLabel;
    public String ensembleLabel;
    public int op_mode;

    public static ChManagerDb from(DabChannel channel) {
        ChManagerDb db = new ChManagerDb();
        db.frequency = channel.frequency;
        db.ecc = channel.ecc;
        db.eid = channel.eid;
        db.sid = channel.sid;
        db.scids = channel.scids;
        db.serviceLabel = channel.serviceLabel;
        db.ensembleLabel = channel.ensembleLabel;
        db.op_mode = channel.opMode;
        return db;
    }

    public DabChannel toDabChannel() {
        DabChannel channel = new DabChannel();
        channel.frequency = frequency;
        channel.ecc = ecc;
        channel.eid = eid;
        channel.sid = sid;
        channel.scids = scids;
        channel.serviceLabel = serviceLabel;
        channel.ensembleLabel = ensembleLabel;
        channel.opMode = op_mode;
        return channel;
    }

    /**
     * The channel's id in the broadcast feed's form "<country+ecc>.<eid>.<sid>.<scids>", e.g.
     * "ce1.c181.c0d1.0": the country is the first hex digit of the service id.
     */
    public String getBearerId() {
        long country = (sid >> 12) & 0xF;
        return String.format(Locale.ENGLISH, "%x%02x.%x.%x.%d", country, ecc, eid, sid, scids);
    }

    @Override
    public String toString() {
        return serviceLabel + " " + getBearerId() + " @" + frequency + "kHz";
    }
}
