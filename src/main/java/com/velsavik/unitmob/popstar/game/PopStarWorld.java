package com.velsavik.unitmob.popstar.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.Json;
import com.velsavik.unitmob.popstar.Game;

/**
 * The 10x10 star board at the bottom of the 480x800 stage, a cell 48 px, so its local
 * coordinates are stage coordinates. grid[x][y] holds the star in column x, row y (row 0 at the
 * bottom), or null when the cell is empty.
 */
public class PopStarWorld extends Group {

	private static final int SIZE = 10;
	/** Marks an empty cell in the saved board. */
	private static final int EMPTY = -1;

	private PopStarStar[][] grid = new PopStarStar[SIZE][SIZE];
	private PaintPicker picker;

	public PopStarWorld() {
		setBounds(0, 0, 480, 480);
		picker = new PaintPicker();
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (event.getTarget() instanceof PopStarStar) {
					tapStar((PopStarStar) event.getTarget());
				}
			}
		});
	}

	/**
	 * An empty board and no picker.
	 */
	public void reset() {
		clearChildren();
		picker.remove();
		grid = new PopStarStar[SIZE][SIZE];
	}

	/**
	 * Fills every cell with a new star, then stores the level and the score it starts with.
	 */
	public void birthGridStar() {
		reset();
		for (int x = 0; x < SIZE; x++) {
			for (int y = 0; y < SIZE; y++) {
				PopStarStar star = new PopStarStar();
				star.rebirth(x, y);
				grid[x][y] = star;
				addActor(star);
			}
		}
		PopStar.score.nextLevelComplete();
	}

	public boolean starsAlive() {
		for (int x = 0; x < SIZE; x++) {
			for (int y = 0; y < SIZE; y++) {
				if (grid[x][y] != null) return true;
			}
		}
		return false;
	}

	private void tapStar(PopStarStar star) {
		switch (PopStar.prop.getPropType()) {
		case PopStarProp.prop_bomb:
			bomb(star);
			break;
		case PopStarProp.prop_paint:
			picker.open(star);
			break;
		default:
			pop(star);
			break;
		}
	}

	/**
	 * A group of two or more pops: the k-th star shows k·10−5, so the labels add up to the n²·5
	 * that updateScore adds.
	 */
	private void pop(PopStarStar star) {
		Array<PopStarStar> group = findGroup(star);
		if (group.size < 2) return;
		for (int k = 0; k < group.size; k++) {
			group.get(k).showScore(k + 1);
			removeStar(group.get(k));
		}
		Game.player.playSound(Game.assets.sound_pop);
		PopStar.score.updateScore(group.size);
		PopStar.score.showPrompt();
		settle();
	}

	/**
	 * The star and its same-coloured neighbours up, down, left and right, followed on.
	 */
	private Array<PopStarStar> findGroup(PopStarStar star) {
		Array<PopStarStar> group = new Array<PopStarStar>();
		group.add(star);
		for (int i = 0; i < group.size; i++) {
			PopStarStar s = group.get(i);
			int x = s.getGridX(), y = s.getGridY();
			addSameColour(group, star.getStarColor(), x - 1, y);
			addSameColour(group, star.getStarColor(), x + 1, y);
			addSameColour(group, star.getStarColor(), x, y - 1);
			addSameColour(group, star.getStarColor(), x, y + 1);
		}
		return group;
	}

	private void addSameColour(Array<PopStarStar> group, int color, int x, int y) {
		PopStarStar s = starAt(x, y);
		if (s != null && s.getStarColor() == color && !group.contains(s, true)) group.add(s);
	}

	private PopStarStar starAt(int x, int y) {
		if (x < 0 || y < 0 || x >= SIZE || y >= SIZE) return null;
		return grid[x][y];
	}

	private void removeStar(PopStarStar star) {
		grid[star.getGridX()][star.getGridY()] = null;
		star.remove();
	}

	/**
	 * Bomb: the star and its eight neighbours leave the board, with no points.
	 */
	private void bomb(PopStarStar star) {
		if (!PopStar.prop.spendDiamond(5)) return;
		for (int x = star.getGridX() - 1; x <= star.getGridX() + 1; x++) {
			for (int y = star.getGridY() - 1; y <= star.getGridY() + 1; y++) {
				PopStarStar s = starAt(x, y);
				if (s != null) removeStar(s);
			}
		}
		Game.player.playSound(Game.assets.sound_propbomb);
		endProp();
		settle();
	}

	/**
	 * Rainbow: the colours on the board are dealt out again at random among its stars.
	 */
	public void rainbowClearStars() {
		if (!PopStar.prop.spendDiamond(5)) return;
		IntArray colours = new IntArray();
		for (int x = 0; x < SIZE; x++) {
			for (int y = 0; y < SIZE; y++) {
				if (grid[x][y] != null) colours.add(grid[x][y].getStarColor());
			}
		}
		colours.shuffle();
		int i = 0;
		for (int x = 0; x < SIZE; x++) {
			for (int y = 0; y < SIZE; y++) {
				if (grid[x][y] != null) grid[x][y].setStarColor(colours.get(i++));
			}
		}
		Game.player.playSound(Game.assets.sound_proprainbow);
		endProp();
		checkLevelEnd();
	}

	private void paint(PopStarStar star, int color) {
		picker.remove();
		if (!PopStar.prop.spendDiamond(5)) return;
		star.setStarColor(color);
		Game.player.playSound(Game.assets.sound_proppaint);
		endProp();
		checkLevelEnd();
	}

	private void endProp() {
		PopStar.prop.setPropTypeToNormal();
		PopStar.prop.fadePrompt();
	}

	/**
	 * Stars fall onto those below in their column, then emptied columns are closed by the columns
	 * on their right moving left. The level-end check follows.
	 */
	private void settle() {
		PopStarStar[][] next = new PopStarStar[SIZE][SIZE];
		boolean shifted = false;
		int column = 0;
		for (int x = 0; x < SIZE; x++) {
			int row = 0;
			for (int y = 0; y < SIZE; y++) {
				PopStarStar s = grid[x][y];
				if (s == null) continue;
				next[column][row] = s;
				if (s.getGridX() != column || s.getGridY() != row) {
					shifted |= s.getGridX() != column;
					s.setGridX(column);
					s.setGridY(row);
					s.clearActions();
					s.addAction(Actions.sequence(Actions.moveTo(x * 48, row * 48, 0.2f),
							Actions.moveTo(column * 48, row * 48, 0.2f)));
				}
				row++;
			}
			if (row > 0) column++;
		}
		grid = next;
		if (shifted) {
			addAction(Actions.delay(0.4f, Actions.run(new Runnable() {
				@Override
				public void run() {
					Game.player.playSound(Game.assets.sound_landing);
				}
			})));
		}
		checkLevelEnd();
	}

	private boolean hasGroup() {
		for (int x = 0; x < SIZE; x++) {
			for (int y = 0; y < SIZE; y++) {
				PopStarStar s = grid[x][y];
				if (s == null) continue;
				PopStarStar right = starAt(x + 1, y), up = starAt(x, y + 1);
				if (right != null && right.getStarColor() == s.getStarColor()) return true;
				if (up != null && up.getStarColor() == s.getStarColor()) return true;
			}
		}
		return false;
	}

	/**
	 * With no group of two left, the remaining stars show their heart and the score shows the
	 * bonus, which calls clearAll later.
	 */
	private void checkLevelEnd() {
		if (hasGroup()) return;
		int remaining = 0;
		for (int x = 0; x < SIZE; x++) {
			for (int y = 0; y < SIZE; y++) {
				if (grid[x][y] == null) continue;
				grid[x][y].showHert();
				remaining++;
			}
		}
		PopStar.score.showSurplus(remaining);
	}

	/**
	 * Takes the remaining stars off the board and moves on to the next level or game over.
	 */
	public void clearAll() {
		reset();
		Game.player.playSound(Game.assets.sound_clear);
		PopStar.score.nextLevel();
	}

	public void saveData() {
		int[][] colours = new int[SIZE][SIZE];
		for (int x = 0; x < SIZE; x++) {
			for (int y = 0; y < SIZE; y++) {
				colours[x][y] = grid[x][y] == null ? EMPTY : grid[x][y].getStarColor();
			}
		}
		Game.setting.saveStarGrid(new Json().toJson(colours));
		Game.setting.setStarGridAlive(starsAlive());
	}

	public void loadSaveData() {
		reset();
		int[][] colours = new Json().fromJson(int[][].class, Game.setting.getSaveStarGrid());
		for (int x = 0; x < SIZE; x++) {
			for (int y = 0; y < SIZE; y++) {
				if (colours[x][y] == EMPTY) continue;
				PopStarStar star = new PopStarStar();
				star.rebirth(x, y);
				star.setStarColor(colours[x][y]);
				grid[x][y] = star;
				addActor(star);
			}
		}
	}

	/**
	 * Paint's picker beside the tapped star: the four other colours, an arrow pointing at the star
	 * and a back button. It stands on the screen, not on the board, so its taps reach no star.
	 */
	private class PaintPicker extends Group {
		private Texture bg = Game.assets.prop_paint_bg;
		private Texture arrow = Game.assets.prop_paint_arrow;
		private Button back;
		private PopStarStar star;

		PaintPicker() {
			setSize(240, 64);
			Drawable d = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_paint_back));
			back = new Button(d, d);
			back.setBounds(192, 16, 48, 48);
			back.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					remove();
				}
			});
		}

		void open(PopStarStar star) {
			this.star = star;
			clearChildren();
			int i = 0;
			for (final int color : new int[] { PopStarStar.color_blue, PopStarStar.color_green,
					PopStarStar.color_purple, PopStarStar.color_red, PopStarStar.color_yellow }) {
				if (color == star.getStarColor()) continue;
				PopStarStar sample = new PopStarStar();
				sample.setStarColor(color);
				Drawable d = new TextureRegionDrawable(new TextureRegion(PopStarStar.getColor(sample)));
				Button button = new Button(d, d);
				button.setBounds(i++ * 48, 16, 48, 48);
				button.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						paint(PaintPicker.this.star, color);
					}
				});
				addActor(button);
			}
			addActor(back);
			setPosition(Math.min(Math.max(star.getX() - 96, 0), 240), star.getY() + 48);
			PopStarWorld.this.getParent().addActor(this);
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			batch.draw(bg, getX(), getY() + 16, getWidth(), 48);
			batch.draw(arrow, star.getX() + 12, getY(), 24, 16);
			super.draw(batch, parentAlpha);
		}
	}
}
