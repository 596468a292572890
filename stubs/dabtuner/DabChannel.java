/*
 * Stand-in for the channel record of the DAB tuner library (see DabTuner): one service found on
 * a DAB ensemble.
 */
package dabtuner;

/**
 * A DAB service as the tuner reports it.
 */
public class DabChannel {
    /** Ensemble frequency in kHz. */
    public int frequency;
    /** Extended country code and ensemble, service and component ids. */
    public int ecc;
    public int eid;
    public long sid;
    public int scids;
    public String serviceLabel;
    public String ensembleLabel;
    /** 1 for an audio service. */
    public int opMode;
}
