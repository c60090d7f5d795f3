package com.caldazo.mouse.record;

import de.sciss.jump3r.mp3.BitStream;
import de.sciss.jump3r.mp3.GainAnalysis;
import de.sciss.jump3r.mp3.ID3Tag;
import de.sciss.jump3r.mp3.Lame;
import de.sciss.jump3r.mp3.LameGlobalFlags;
import de.sciss.jump3r.mp3.Presets;
import de.sciss.jump3r.mp3.Quantize;
import de.sciss.jump3r.mp3.QuantizePVT;
import de.sciss.jump3r.mp3.Reservoir;
import de.sciss.jump3r.mp3.Takehiro;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mp3.Version;
import de.sciss.jump3r.mpg.Common;
import de.sciss.jump3r.mpg.Interface;
import de.sciss.jump3r.mpg.MPGLib;

/**
 * MP3 encoding with jump3r, a Java port of LAME, used through its LAME-style API so no
 * javax.sound class is needed. One stream at a time: init, encode for each block, flush, close.
 */
public class LameUtil {

    private static Lame lame;
    private static LameGlobalFlags flags;

    /**
     * quality is LAME's 0 (best, slowest) to 9 (worst, fastest). The stream is plain CBR frames,
     * with no ID3 or Xing/Info tag.
     */
    public static void init(int inSampleRate, int channels, int outSampleRate, int bitrateKbps, int quality) {
        lame = new Lame();
        GainAnalysis ga = new GainAnalysis();
        BitStream bs = new BitStream();
        Presets presets = new Presets();
        QuantizePVT qupvt = new QuantizePVT();
        Quantize qu = new Quantize();
        VBRTag vbr = new VBRTag();
        Version version = new Version();
        ID3Tag id3 = new ID3Tag();
        Reservoir rv = new Reservoir();
        Takehiro tak = new Takehiro();
        MPGLib mpg = new MPGLib();
        Common common = new Common();
        Interface intf = new Interface();
        // jump3r's parts refer to each other and are wired by hand, as its own LameEncoder does.
        lame.setModules(ga, bs, presets, qupvt, qu, vbr, version, id3, mpg);
        bs.setModules(ga, mpg, version, vbr);
        id3.setModules(bs, version);
        presets.setModules(lame);
        qu.setModules(bs, rv, qupvt, tak);
        qupvt.setModules(tak, rv, lame.enc.psy);
        rv.setModules(bs);
        tak.setModules(qupvt);
        vbr.setModules(lame, bs, version);
        mpg.setModules(intf, common);
        intf.setModules(vbr, common);

        flags = lame.lame_init();
        flags.num_channels = channels;
        flags.in_samplerate = inSampleRate;
        flags.out_samplerate = outSampleRate;
        flags.brate = bitrateKbps;
        flags.quality = quality;
        id3.id3tag_init(flags);
        flags.write_id3tag_automatic = false;
        // The Info frame would need the finished file to be patched, which the callers don't do.
        flags.bWriteVbrTag = false;
        lame.lame_init_params(flags);
    }

    /**
     * Encodes 16-bit samples; for mono, only left is used. Returns the number of bytes written to
     * mp3buf, which may be 0 while LAME buffers input, or negative on error (e.g. -1 when mp3buf
     * is too small; 7200 + 1.25 * samples bytes is always enough).
     */
    public static int encode(short[] left, short[] right, int samples, byte[] mp3buf) {
        int[] l = new int[samples];
        int[] r = new int[samples];
        // LAME's int input is full-scale 32-bit.
        for (int i = 0; i < samples; i++) {
            l[i] = left[i] << 16;
            r[i] = right[i] << 16;
        }
        return lame.lame_encode_buffer_int(flags, l, r, samples, mp3buf, 0, mp3buf.length);
    }

    /**
     * Writes the last, buffered frames; 7200 bytes of mp3buf are always enough. Returns the number
     * of bytes written.
     */
    public static int flush(byte[] mp3buf) {
        return lame.lame_encode_flush(flags, mp3buf, 0, mp3buf.length);
    }

    public static void close() {
        lame.lame_close(flags);
        lame = null;
        flags = null;
    }
}
