import javax.microedition.lcdui.game.GameCanvas;

public final class DragCanvas extends GameCanvas implements Runnable {

    private int k;
	private Barack barack[][];
	private Barack tower[];

	/**
	 * Bomb: the target is destroyed outright. barAtt -1 means tower[4]; otherwise it means column
	 * barAtt of barack, where row 3 holds the hp. The monster ends in state 4.
	 */
	private void bom(Monster monster)
	{
		if (monster.barAtt == -1) {
			tower[4].hp = 0;

			if (tower[4].hp <= 0)
			{
				monster.state = 4;
				for(k=0;k<4;k++)
				{
					// Entries at state -1 are left as they are.
					if(tower[k].state!=-1)
						tower[k].state=1;
				}
				tower[4].state = 2;
			}
		}
		else{
			barack[3][monster.barAtt].hp = 0;

			if (barack[3][monster.barAtt].hp <= 0)
			{
				monster.state = 4;
				for(k=0;k<3;k++)
				{
					if(barack[k][monster.barAtt].state!=-1)
						barack[k][monster.barAtt].state=1;
				}
				barack[3][monster.barAtt].state = 2;
			}
		}
		// cAttack is reset after every hit, whether or not the target fell.
		monster.cAttack=0;
	}
	//Powerbom

	private void bomIjo(Monster monster)
	{
		if (monster.barAtt == -1) {
			tower[4].hp = 0;

			 if (tower[4].hp <= 0)
			{
				monster.state = 4;
				for(k=0;k<4;k++)
				{
					if(tower[k].state!=-1)
						tower[k].state=1;
				}
				tower[4].state = 2;
			}
		}
		else{
			barack[3][monster.barAtt].hp = 0;
			// also destroys the neighbouring barrack
			if(monster.barAtt<3)
			{

				// Only reached when barAtt is below 3, so barAtt+1 is at most 3.
				barack[3][monster.barAtt+1].hp = 0;

				if (barack[3][monster.barAtt+1].hp <= 0)
				{
					monster.state = 4;
					for(k=0;k<3;k++)
					{
						if(barack[k][monster.barAtt+1].state!=-1)
							barack[k][monster.barAtt+1].state=1;
					}
					barack[3][monster.barAtt+1].state = 2;
				}
			}

			if (barack[3][monster.barAtt].hp <= 0)
			{
				monster.state = 4;
				for(k=0;k<3;k++)
				{
					if(barack[k][monster.barAtt].state!=-1)
						barack[k][monster.barAtt].state=1;
				}
				barack[3][monster.barAtt].state = 2;
			}

		}
		monster.cAttack=0;
	}
	//power kumbang ijo

	private void doDamage(Monster monster)
	{
		if (monster.barAtt == -1) {
			tower[4].hp -= monster.power;

			if (tower[4].hp <= 0)
			{
				// A normal hit leaves the monster in state 0 once its target falls, unlike the
				// bombs.
				monster.state = 0;
				for(k=0;k<4;k++)
				{
					if(tower[k].state!=-1)
						tower[k].state=1;
				}
				tower[4].state = 2;
			}
		}
		else{
			barack[3][monster.barAtt].hp -= monster.power;

				if (barack[3][monster.barAtt].hp <= 0)
				{
					monster.state = 0;
					for(k=0;k<3;k++)
					{
						if(barack[k][monster.barAtt].state!=-1)
							barack[k][monster.barAtt].state=1;
					}
					barack[3][monster.barAtt].state = 2;
				}
		}
		monster.cAttack=0;
	}
	//NORMAL
}
