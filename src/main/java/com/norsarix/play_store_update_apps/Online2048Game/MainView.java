package com.norsarix.play_store_update_apps.Online2048Game;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * The 2048 board of Online2048MainActivity: a 4x4 grid drawn with plain rects and numbers. Swipes
 * move the tiles; the host activity hears of every score change and of the end of the game.
 */
public class MainView extends View {

    public final Game game = new Game();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float downX, downY;

    public MainView(Context context) {
        super(context);
    }

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // A swipe shorter than a tenth of the board is taken as a tap and moves nothing.
            if (Math.max(Math.abs(dx), Math.abs(dy)) > Math.min(getWidth(), getHeight()) / 10f) {
                if (Math.abs(dx) > Math.abs(dy)) {
                    game.move(dx > 0 ? 1 : 3);
                } else {
                    game.move(dy > 0 ? 2 : 0);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        float cell = size / Game.SIZE, gap = cell / 16;
        paint.setColor(Color.rgb(187, 173, 160));
        canvas.drawRect(left, top, left + size, top + size, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(cell / 3);
        for (int row = 0; row < Game.SIZE; row++) {
            for (int col = 0; col < Game.SIZE; col++) {
                int value = game.grid[row][col];
                float x = left + col * cell, y = top + row * cell;
                // Empty cells are light grey; a tile gets darker and redder as its value grows.
                int step = value == 0 ? 0 : Integer.numberOfTrailingZeros(value);
                paint.setColor(value == 0 ? Color.rgb(205, 193, 180)
                        : Color.rgb(238, Math.max(60, 228 - step * 16), Math.max(40, 218 - step * 20)));
                canvas.drawRect(x + gap, y + gap, x + cell - gap, y + cell - gap, paint);
                if (value != 0) {
                    paint.setColor(step < 3 ? Color.rgb(119, 110, 101) : Color.WHITE);
                    canvas.drawText("" + value, x + cell / 2, y + cell / 2 + paint.getTextSize() / 3, paint);
                }
            }
        }
    }

    /**
     * Finds the activity this view was inflated in, or null outside a game screen.
     */
    public final Online2048MainActivity getHost() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Online2048MainActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Online2048MainActivity ? (Online2048MainActivity) context : null;
    }

    /**
     * The state of one game: the grid, the score and whether the game has ended.
     */
    public class Game {
        public static final int SIZE = 4;
        public final int[][] grid = new int[SIZE][SIZE];
        public final Random random = new Random();
        public long score = 0;
        public boolean gameWon = false;
        public boolean gameLost = false;

        public Game() {
            addTile();
            addTile();
        }

        /**
         * Slides every tile towards direction (0 up, 1 right, 2 down, 3 left). Equal neighbours
         * merge into one tile of twice the value, each tile at most once per move, and the merged
         * value is added to the score. A move that changed the board adds a new tile.
         */
        public void move(int direction) {
            if (gameWon || gameLost) {
                return;
            }
            long oldScore = score;
            boolean moved = false;
            for (int line = 0; line < SIZE; line++) {
                int[] values = new int[SIZE];
                for (int i = 0; i < SIZE; i++) {
                    values[i] = get(direction, line, i);
                }
                int[] merged = slide(values);
                for (int i = 0; i < SIZE; i++) {
                    if (merged[i] != values[i]) {
                        moved = true;
                        set(direction, line, i, merged[i]);
                    }
                }
            }
            if (!moved) {
                return;
            }
            addTile();
            invalidate();
            Online2048MainActivity host = getHost();
            if (host != null && score != oldScore) {
                host.updateScore(score);
            }
            // A 2048 tile wins the game; a full board with no equal neighbours loses it.
            if (hasTile(2048)) {
                setGameWon(true);
                if (host != null) {
                    host.finishMatch(true);
                }
            } else if (!canMove()) {
                setGameLost(true);
                if (host != null) {
                    host.finishMatch(false);
                }
            }
        }

        public void setGameWon(boolean gameWon) {
            this.gameWon = gameWon;
            invalidate();
        }

        public void setGameLost(boolean gameLost) {
            this.gameLost = gameLost;
            invalidate();
        }

        /**
         * Packs the non-empty values of one line to its start, merging equal pairs once.
         */
        public final int[] slide(int[] values) {
            int[] result = new int[SIZE];
            int count = 0;
            boolean mergeable = false;
            for (int value : values) {
                if (value == 0) {
                    continue;
                }
                if (mergeable && result[count - 1] == value) {
                    result[count - 1] = value * 2;
                    score = score + value * 2;
                    mergeable = false;
                } else {
                    result[count++] = value;
                    mergeable = true;
                }
            }
            return result;
        }

        /**
         * The i-th cell of a line, counted from the side the tiles move towards.
         */
        public final int get(int direction, int line, int i) {
            switch (direction) {
                case 0:
                    return grid[i][line];
                case 1:
                    return grid[line][SIZE - 1 - i];
                case 2:
                    return grid[SIZE - 1 - i][line];
                default:
                    return grid[line][i];
            }
        }

        public final void set(int direction, int line, int i, int value) {
            switch (direction) {
                case 0:
                    grid[i][line] = value;
                    break;
                case 1:
                    grid[line][SIZE - 1 - i] = value;
                    break;
                case 2:
                    grid[SIZE - 1 - i][line] = value;
                    break;
                default:
                    grid[line][i] = value;
            }
        }

        /**
         * Puts a 2, or one time in ten a 4, on a random empty cell.
         */
        public final void addTile() {
            ArrayList<int[]> empty = new ArrayList<>();
            for (int row = 0; row < SIZE; row++) {
                for (int col = 0; col < SIZE; col++) {
                    if (grid[row][col] == 0) {
                        empty.add(new int[]{row, col});
                    }
                }
            }
            if (!empty.isEmpty()) {
                int[] cell = empty.get(random.nextInt(empty.size()));
                grid[cell[0]][cell[1]] = random.nextInt(10) == 0 ? 4 : 2;
            }
        }

        public final boolean hasTile(int value) {
            for (int[] row : grid) {
                for (int cell : row) {
                    if (cell == value) {
                        return true;
                    }
                }
            }
            return false;
        }

        public final boolean canMove() {
            for (int row = 0; row < SIZE; row++) {
                for (int col = 0; col < SIZE; col++) {
                    if (grid[row][col] == 0
                            || (col + 1 < SIZE && grid[row][col] == grid[row][col + 1])
                            || (row + 1 < SIZE && grid[row][col] == grid[row + 1][col])) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
