# test: the scores saved on the phone (showwiners)
Label lbltitle activity 10 4 450 40
Label lbllist activity 20 50 430 250
