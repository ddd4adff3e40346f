#!/usr/bin/env python3
# Makes kyiv_google.sqlitedb beside this script: a tiny offline map cache in the layout the app's
# offline tiles read (google_map/offline/tiles/AbstractOfflineTileProvider): an SQLite database
# with table tiles(x, y, z, s, image), z stored as 17 minus the zoom level, image a PNG.
# Around central Kyiv at zoom levels 12 to 15, one plain tile each with its grid drawn.
import math, os, sqlite3, struct, zlib

def png(r, g, b):
    rows = b''
    for y in range(256):
        line = bytearray()
        for x in range(256):
            edge = x < 2 or y < 2
            line += bytes((r // 2, g // 2, b // 2) if edge else (r, g, b))
        rows += b'\0' + bytes(line)
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 256, 256, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))

def tile(lat, lon, zoom):
    n = 2 ** zoom
    x = int((lon + 180) / 360 * n)
    y = int((1 - math.log(math.tan(math.radians(lat)) + 1 / math.cos(math.radians(lat))) / math.pi) / 2 * n)
    return x, y

out = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'kyiv_google.sqlitedb')
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.execute('CREATE TABLE tiles (x int, y int, z int, s int, image blob, PRIMARY KEY (x, y, z, s))')
image = png(200, 230, 200)
for zoom in range(12, 16):
    cx, cy = tile(50.4410, 30.4890, zoom)
    for x in range(cx - 1, cx + 2):
        for y in range(cy - 1, cy + 2):
            db.execute('INSERT INTO tiles VALUES (?, ?, ?, 0, ?)', (x, y, 17 - zoom, image))
db.commit()
db.close()
