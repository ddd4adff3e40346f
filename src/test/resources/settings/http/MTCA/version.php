1.26.0.1
https://example.org/app.apk
