#!/usr/bin/env python3
"""Writes src/main/res/raw/clean_ash.wav: a plain placeholder tone for the speaker dust clean
(the first commit names R.raw.clean_ash but does not hold the sound). 3 s of 165 Hz sine,
8 kHz mono 16-bit PCM."""
import math, struct, wave, sys
out = sys.argv[1] if len(sys.argv) > 1 else "src/main/res/raw/clean_ash.wav"
rate, secs, freq = 8000, 3, 165.0
with wave.open(out, "wb") as w:
    w.setnchannels(1); w.setsampwidth(2); w.setframerate(rate)
    w.writeframes(b"".join(struct.pack("<h", int(20000 * math.sin(2 * math.pi * freq * i / rate)))
                           for i in range(rate * secs)))
