# QuzFrm: the game screen; qshow's _adjustview sizes and places these views.
Panel cpnl activity 40 4 400 60
ImageView imageview1 cpnl 10 6 60 46
ImageView imageview2 cpnl 90 6 60 46
ImageView imageview3 cpnl 170 6 60 46
ImageView imageview4 cpnl 250 6 60 46
Label timelbl cpnl 340 0 60 60 30
Panel qpnl activity 40 70 400 120
Label label1 qpnl 40 0 320 120
Panel panel1 activity 20 200 200 60
Label a1lbl panel1 10 3 180 54
Panel panel2 activity 260 200 200 60
Label a2lbl panel2 10 3 180 54
Panel panel3 activity 20 264 200 60
Label a3lbl panel3 10 3 180 54
Panel panel4 activity 260 264 200 60
Label a4lbl panel4 10 3 180 54
