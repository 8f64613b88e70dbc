# Stand-in for the theme links API: on localhost:8765, /gifs answers a JSON array of the URLs of the
# files in the folder given on the command line, and those files are served.
import http.server, json, os, sys

os.chdir(sys.argv[1])


class Handler(http.server.SimpleHTTPRequestHandler):
    def do_GET(self):
        if self.path != "/gifs":
            return super().do_GET()
        names = sorted(os.listdir())
        body = json.dumps(["http://localhost:8765/" + n for n in names]).encode()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)


http.server.HTTPServer(("localhost", 8765), Handler).serve_forever()
