package com.velnobex.peace.soundscan;

import java.io.ByteArrayOutputStream;

/**
 * Test helper: a sound code as a speaker would play it, 16-bit mono PCM at 44.1 kHz. Binary FSK:
 * the idle line and a 1 are a 4 kHz tone, a 0 is 3 kHz; 238 samples a bit; each byte is a start
 * bit, eight data bits from the lowest, an even parity bit and two idle bits; 0x7F ends the code.
 */
public class SoundCode {

    private static final double RATE = 44100;
    private static final int BIT = 238;
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private double phase;

    private void tone(boolean mark, int samples) {
        double step = 2 * Math.PI * (mark ? 4000 : 3000) / RATE;
        for (int i = 0; i < samples; i++) {
            short s = (short) (8000 * Math.sin(phase));
            phase += step;
            pcm.write(s & 0xff);
            pcm.write((s >> 8) & 0xff);
        }
    }

    /** The code, then idle tone; flipParity spoils the parity bit of every byte. */
    public static byte[] of(String code, boolean flipParity) {
        SoundCode out = new SoundCode();
        out.tone(true, BIT * 4);
        for (byte b : (code + "\u007f").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)) {
            out.tone(false, BIT);
            int ones = 0;
            for (int i = 0; i < 8; i++) {
                boolean bit = ((b >> i) & 1) == 1;
                ones += bit ? 1 : 0;
                out.tone(bit, BIT);
            }
            out.tone((ones % 2 == 1) != flipParity, BIT);
            out.tone(true, BIT * 2);
        }
        out.tone(true, BIT * 4);
        return out.pcm.toByteArray();
    }
}
