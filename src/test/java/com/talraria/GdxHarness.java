package com.talraria;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import billing.BillingService;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talraria.game.GameMain;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import org.mockito.invocation.InvocationOnMock;

/**
 * Runs the game on the headless backend: a Mockito GL20 that compiles and links every shader, an
 * 840x480 screen whose frames last 0.05 s, and mock sounds that tests can verify.
 */
public final class GdxHarness {
	private static boolean started;

	/** A new player's progress, billing answering unpaid, and a started game on its menu. */
	public static GameMain newGame() {
		if (!started) {
			started = true;
			new HeadlessApplication(new ApplicationAdapter() {
			});
			GL20 gl = mock(GL20.class);
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			doAnswer(call -> status(call, GL20.GL_COMPILE_STATUS)).when(gl)
					.glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
			doAnswer(call -> status(call, GL20.GL_LINK_STATUS)).when(gl)
					.glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
			Gdx.gl = Gdx.gl20 = gl;
			Graphics graphics = mock(Graphics.class);
			when(graphics.getWidth()).thenReturn(840);
			when(graphics.getHeight()).thenReturn(480);
			when(graphics.getDeltaTime()).thenReturn(0.05f);
			Gdx.graphics = graphics;
			Audio audio = mock(Audio.class);
			when(audio.newSound(any())).thenAnswer(call -> mock(Sound.class));
			when(audio.newMusic(any())).thenAnswer(call -> mock(Music.class));
			Gdx.audio = audio;
		}
		Preferences prefs = Gdx.app.getPreferences("talraria");
		prefs.clear();
		prefs.flush();
		BillingService.setAnswer(false);
		GameMain game = new GameMain();
		game.create();
		return game;
	}

	private static Object status(InvocationOnMock call, int statusName) {
		IntBuffer params = call.getArgument(2);
		params.put(0, (int) call.getArgument(1) == statusName ? 1 : 0);
		return null;
	}

	/** A player's tap on the middle of actor: touch down and up, through its listeners. */
	public static void click(Actor actor) {
		Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2,
				actor.getHeight() / 2));
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown,
				InputEvent.Type.touchUp }) {
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(actor.getStage());
			event.setStageX(middle.x);
			event.setStageY(middle.y);
			actor.fire(event);
		}
	}

	/** Every actor of type under group, in drawing order. */
	public static <T> List<T> actors(Group group, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor)) {
				found.add(type.cast(actor));
			}
			if (actor instanceof Group) {
				found.addAll(actors((Group) actor, type));
			}
		}
		return found;
	}

	/** The actors under group that hold a listener of type, in drawing order. */
	public static List<Actor> withListener(Group group, Class<?> type) {
		List<Actor> found = new ArrayList<>();
		for (Actor actor : actors(group, Actor.class)) {
			if (actor.getListeners().select(type::isInstance).iterator().hasNext()) {
				found.add(actor);
			}
		}
		return found;
	}
}
