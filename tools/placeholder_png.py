#!/usr/bin/env python3
"""Writes a placeholder PNG: one solid colour. Usage: placeholder_png.py OUT.png WIDTH HEIGHT RRGGBB"""
import struct
import sys
import zlib


def png(path, w, h, rgb):
    r, g, b = (int(rgb[i:i + 2], 16) for i in (0, 2, 4))
    row = b'\x00' + bytes((r, g, b)) * w
    raw = zlib.compress(row * h, 9)

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)

    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', raw) + chunk(b'IEND', b''))


if __name__ == '__main__':
    png(sys.argv[1], int(sys.argv[2]), int(sys.argv[3]), sys.argv[4])
