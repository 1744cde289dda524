#!/usr/bin/env python3
"""Stand-in for the short-video link parse service (the outside server that turned a shared
short-video link into the address of its video file; not reachable here).

    python3 stubs/shortvideo/parse_server.py VIDEO_FOLDER [PORT]

listens on 127.0.0.1:PORT (8765, the port of APPConfigs.PARSE_SHORT_VIDEO_URL, by default).
GET /parse?url=<link> looks for a video in VIDEO_FOLDER named after the link's last path part
(https://v.example.com/abc123/ -> abc123.mp4, or abc123 with another extension) and answers
{"data":{"video":"http://<this server>/video/abc123.mp4"}}; a link it does not know is answered
without "data". GET /video/<name> serves that file. Python 3 standard library only.
"""
import json
import os
import sys
from http.server import ThreadingHTTPServer, BaseHTTPRequestHandler
from urllib.parse import quote, unquote, urlsplit

if len(sys.argv) < 2:
    sys.exit(__doc__)
FOLDER = os.path.abspath(sys.argv[1])
PORT = int(sys.argv[2]) if len(sys.argv) > 2 else 8765


def video_for(link):
    """The file in FOLDER whose name without extension is the link's last path part, or None."""
    key = urlsplit(link).path.rstrip("/").rpartition("/")[2]
    for name in sorted(os.listdir(FOLDER)):
        if key and os.path.splitext(name)[0] == key and os.path.isfile(os.path.join(FOLDER, name)):
            return name
    return None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        path, _, query = self.path.partition("?")
        if path == "/parse":
            # The app puts the link in unencoded, so everything after "url=" is the link.
            link = unquote(query.partition("url=")[2])
            name = video_for(link)
            if name is None:
                self.send_json({"code": 404, "msg": "no video for " + link})
            else:
                host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port
                self.send_json({"code": 200, "data": {"video": "http://%s/video/%s" % (host, quote(name))}})
        elif path.startswith("/video/") and unquote(path[7:]) in os.listdir(FOLDER):
            file = os.path.join(FOLDER, unquote(path[7:]))
            self.send_response(200)
            self.send_header("Content-Type", "video/mp4")
            self.send_header("Content-Length", str(os.path.getsize(file)))
            self.end_headers()
            with open(file, "rb") as f:
                while chunk := f.read(65536):
                    self.wfile.write(chunk)
        else:
            self.send_error(404)

    def send_json(self, answer):
        body = json.dumps(answer).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
    print("parse server on 127.0.0.1:%d for %s" % (server.server_port, FOLDER), flush=True)
    server.serve_forever()
