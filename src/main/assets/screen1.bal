# screen1: how to play (gamehelp)
Label lbltitle activity 10 4 450 40
Label lblhelp activity 20 48 430 260
