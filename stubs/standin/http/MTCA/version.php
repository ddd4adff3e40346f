1.25.2.75
This is the newest version.
