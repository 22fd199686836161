import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final  class DragCanvas extends GameCanvas implements Runnable {

	private int i;

	private void mulai() {
		lStaff=0;
		lMe=0;
		lHu=0;
		lS=0;
		lP=0;
		lB=0;
		lM=0;
		lF=0;
		lW=0;
		lA=0;
		lE=0;
		lH=0;
		sK=0;
		mK=0;
		aK=0;
		gK=0;
		oK=0;
		fb=0;
		twit=0;
		maxLe=1;
		
		for(i=0;i<30;i++) {
			dataBinL[i]=0;
		}
		nStar=0;
		for(i=0;i<20;i++) {
			avaBadges[i]=false;
		}
	}

	private int lS,lB,lP,lM,lF,lW,lA,lH,lE,lMe,lHu,lStaff;
	private int[] dataBinL;
	private int nStar;

	private RecordStore rs = null;
	private String save;
	private byte[] recData;
	private int lenData;
	private int udahBeli;

	public void saveDataBeli() {
	   //Looking if the "DataBeliBarang" exists or not, and if it does delete it.
		if (RecordStore.listRecordStores() != null) {
			try {
			 RecordStore.deleteRecordStore("DataBeliBarang");
			} catch (Exception ex) {
			 //There was a problem deleting the database
			}
		}

		//Creating the "DataBeliBarang" and adding a record
		try {
		 rs = RecordStore.openRecordStore("DataBeliBarang", true);
		 save=""+udahBeli;
		 recData = save.getBytes();
		 rs.addRecord(recData, 0, recData.length);
		 rs.closeRecordStore();
		} catch (Exception ex) {
		 // There was a problem adding the database.
		} 
	}

	public void loadDataBeli() {
		//Looking if there is a "Data" or not, if it exists then open the database
		if (RecordStore.listRecordStores() != null) {
			try {
				rs = RecordStore.openRecordStore("DataBeliBarang", true);
				save=getData(1); //get the first record
				udahBeli=1;
				rs.closeRecordStore();
			} catch (Exception E) {
				//There was a problem opening the database.
				udahBeli=1;
			}
		} else {
			// There is no database to open.
			udahBeli=1;
		} 
	}

	private int lS1,lB1,lP1,lM1,lF1,lW1,lA1,lH1,lE1,lMe1,lHu1,lStaff1;
	private int[] dataBinL1;
	private int nStar1;
	private int lS2,lB2,lP2,lM2,lF2,lW2,lA2,lH2,lE2,lMe2,lHu2,lStaff2;
	private int[] dataBinL2;
	private int nStar2;
	private int gK,oK,sK,mK,aK,gK1,oK1,sK1,mK1,aK1,gK2,oK2,sK2,mK2,aK2;

	private boolean isRotated,isAda1,isAda2;
	private int maxLe,maxLe1,maxLe2;
	private boolean[] avaBadges1;
	private boolean[] avaBadges2;
	private int fb,twit,fb1,twit1,fb2,twit2; //facebook option

	private boolean[] avaBadges;

	private void loadDataData1() {
		lStaff=lStaff1;
		lMe=lMe1;
		lHu=lHu1;
		lS=lS1;
		lP=lP1;
		lB=lB1;
		lM=lM1;
		lF=lF1;
		lW=lW1;
		lA=lA1;
		lE=lE1;
		lH=lH1;
		sK=sK1;
		mK=mK1;
		aK=aK1;
		gK=gK1;
		oK=oK1;
		fb=fb1;
		twit=twit1;
		maxLe=maxLe1;
		for(i=0;i<30;i++) {
			dataBinL[i]=dataBinL1[i];
		}
		nStar=nStar1;
		avaBadges=avaBadges1;
	}

	private void cekBadge() {
		if(sK>=500) avaBadges[0]=true;
		if(sK>=1000) avaBadges[1]=true;
		if(sK>=1500) avaBadges[2]=true;
		
		if(mK>=500) avaBadges[3]=true;
		if(mK>=1000) avaBadges[4]=true;
		if(mK>=1500) avaBadges[5]=true;
		
		if(aK>=500) avaBadges[6]=true;
		if(aK>=1000) avaBadges[7]=true;
		if(aK>=1500) avaBadges[8]=true;

		// level badges need the last level of the block finished with 3 stars
		if(maxLe>=10&&dataBinL[9]==3) avaBadges[9]=true;
		if(maxLe>=20&&dataBinL[19]==3) avaBadges[10]=true;
		if(maxLe>=30&&dataBinL[29]==3) avaBadges[11]=true;
		if(nStar>=60) avaBadges[12]=true;
		if(nStar>=90) avaBadges[13]=true;
		
		if(gK>=500) avaBadges[14]=true;
		if(gK>=1000) avaBadges[15]=true;
		if(gK>=2000) avaBadges[16]=true;
		if(oK>=500) avaBadges[17]=true;
		if(oK>=1000) avaBadges[18]=true;
		if(oK>=2000) avaBadges[19]=true;
	}

	private void loadDataData2() {
		lStaff=lStaff2;
		lMe=lMe2;
		lHu=lHu2;
		lS=lS2;
		lP=lP2;
		lB=lB2;
		lM=lM2;
		lF=lF2;
		lW=lW2;
		lA=lA2;
		lE=lE2;
		lH=lH2;
		sK=sK2;
		mK=mK2;
		aK=aK2;
		gK=gK2;
		oK=oK2;
		fb=fb2;
		twit=twit2;
		maxLe=maxLe2;
		for(i=0;i<30;i++) {
			dataBinL[i]=dataBinL2[i];
		}
		nStar=nStar2;
		avaBadges=avaBadges2;
	}

	private void loadData1() {
		//Looking if there is a "Data" or not, if it exists then open the database
		if (RecordStore.listRecordStores() != null) {
			try{
				isAda1=true;
				rs = RecordStore.openRecordStore("DragManArdsSaveDa", true);
				save=getData(1); //get the first record
				load=split(save,"|");
				lStaff1=Integer.parseInt(load[0]);
				lMe1=Integer.parseInt(load[1]);
				lHu1=Integer.parseInt(load[2]);
				lS1=Integer.parseInt(load[3]);
				lP1=Integer.parseInt(load[4]);
				lB1=Integer.parseInt(load[5]);
				lM1=Integer.parseInt(load[6]);
				lF1=Integer.parseInt(load[7]);
				lW1=Integer.parseInt(load[8]);
				lA1=Integer.parseInt(load[9]);
				lE1=Integer.parseInt(load[10]);
				lH1=Integer.parseInt(load[11]);
				sK1=Integer.parseInt(load[12]);
				mK1=Integer.parseInt(load[13]);
				aK1=Integer.parseInt(load[14]);
				gK1=Integer.parseInt(load[15]);
				oK1=Integer.parseInt(load[16]);
				fb1=Integer.parseInt(load[17]);
				twit1=Integer.parseInt(load[18]);
				maxLe1=Integer.parseInt(load[19]);
				for(i=20;i<load.length;i++) {
					dataBinL1[i-20]=Integer.parseInt(load[i]);
					nStar1+=dataBinL1[i-20];
				}
				if(fb1==1) { nStar1++; }
				if(twit1==1) { nStar1++; }
				rs.closeRecordStore();
				return;
			} catch (Exception E) {
				//There was a problem opening the database.
				lStaff1=0;
				lMe1=0;
				lHu1=0;
				lS1=0;
				lP1=0;
				lB1=0;
				lM1=0;
				lF1=0;
				lW1=0;
				lA1=0;
				lE1=0;
				lH1=0;
				sK1=0;
				mK1=0;
				aK1=0;
				gK1=0;
				oK1=0;
				fb1=0;
				twit1=0;
				maxLe1=1;
				nStar1=0;
				for(i=0;i<30;i++) {
				dataBinL1[i]=0;
				}
				isAda1=false;
				return;
			}
		}
		// There is no database to open.
		lStaff1=0;
		lMe1=0;
		lHu1=0;
		lS1=0;
		lP1=0;
		lB1=0;
		lM1=0;
		lF1=0;
		lW1=0;
		lA1=0;
		lE1=0;
		lH1=0;
		sK1=0;
		mK1=0;
		aK1=0;
		gK1=0;
		oK1=0;
		fb1=0;
		twit1=0;
		maxLe1=1;
		nStar1=0;
		for(i=0;i<30;i++) { dataBinL1[i]=0; }
		isAda1=false;
	}

	private void loadData2() {
		//Looking if there is a "Data" or not, if it exists then open the database
		if (RecordStore.listRecordStores() != null) {
			try{
				isAda2=true;
				rs = RecordStore.openRecordStore("DragManArdsSaveDa2", true);
				save=getData(1); //get the first record
				load=split(save,"|");
				lStaff2=Integer.parseInt(load[0]);
				lMe2=Integer.parseInt(load[1]);
				lHu2=Integer.parseInt(load[2]);
				lS2=Integer.parseInt(load[3]);
				lP2=Integer.parseInt(load[4]);
				lB2=Integer.parseInt(load[5]);
				lM2=Integer.parseInt(load[6]);
				lF2=Integer.parseInt(load[7]);
				lW2=Integer.parseInt(load[8]);
				lA2=Integer.parseInt(load[9]);
				lE2=Integer.parseInt(load[10]);
				lH2=Integer.parseInt(load[11]);
				sK2=Integer.parseInt(load[12]);
				mK2=Integer.parseInt(load[13]);
				aK2=Integer.parseInt(load[14]);
				gK2=Integer.parseInt(load[15]);
				oK2=Integer.parseInt(load[16]);
				fb2=Integer.parseInt(load[17]);
				twit2=Integer.parseInt(load[18]);
				maxLe2=Integer.parseInt(load[19]);
				for(i=20;i<load.length;i++) {
					dataBinL2[i-20]=Integer.parseInt(load[i]);
					nStar2+=dataBinL2[i-20];
				}
				if(fb2==1) { nStar2++; }
				if(twit2==1) { nStar2++; }
				rs.closeRecordStore();
				return;
			} catch (Exception E) {
				//There was a problem opening the database.
				lStaff2=0;
				lMe2=0;
				lHu2=0;
				lS2=0;
				lP2=0;
				lB2=0;
				lM2=0;
				lF2=0;
				lW2=0;
				lA2=0;
				lE2=0;
				lH2=0;
				sK2=0;
				mK2=0;
				aK2=0;
				gK2=0;
				oK2=0;
				fb2=0;
				twit2=0;
				maxLe2=1;
				nStar2=0;
				for(i=0;i<30;i++) { dataBinL2[i]=0; }
				isAda2=false;
				return;
			}
		}
		// There is no database to open.
		lStaff2=0;
		lMe2=0;
		lHu2=0;
		lS2=0;
		lP2=0;
		lB2=0;
		lM2=0;
		lF2=0;
		lW2=0;
		lA2=0;
		lE2=0;
		lH2=0;
		sK2=0;
		mK2=0;
		aK2=0;
		gK2=0;
		oK2=0;
		fb2=0;
		twit2=0;
		maxLe2=1;
		nStar2=0;
		for(i=0;i<30;i++) { dataBinL2[i]=0; }
		isAda2=false;
	}

	private String getData(int no) throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException {
		recData = new byte[rs.getRecordSize(no)];
		lenData = rs.getRecord(no, recData, 0);
		return new String(recData, 0, lenData);
	}

	private void saveData(String REC_STORE) {
	   //Looking if the "Data" exists or not, and if it does delete it.
		if (RecordStore.listRecordStores() != null) {
			try {
			 RecordStore.deleteRecordStore(REC_STORE);
			} catch (Exception ex) {
			 //There was a problem deleting the database
			}
		}

		//Creating the "Data" and adding a record
		try {
			rs = RecordStore.openRecordStore(REC_STORE, true);
			save=lStaff+"|"+lMe+"|"+lHu+"|"+lS+"|"+lP+"|"+lB+"|"+lM+"|"+lF+"|"+lW+"|"+lA+"|"+lE+"|"+lH+"|"+sK+"|"+mK+"|"+aK+"|"+gK+"|"+oK+"|"+fb+"|"+twit+"|"+maxLe;
			for(i=0;i<30;i++) {
				save+="|"+dataBinL[i];
			}
			recData = save.getBytes();
			rs.addRecord(recData, 0, recData.length);
			rs.closeRecordStore();
		} catch (Exception ex) {
		 // There was a problem adding the database.
		} 
	}

	private boolean isLeftPressed(){
		if(isRotated) {
			if(pressed.contains(new Integer(Canvas.KEY_NUM2))||pressed.contains(new Integer(-1))||pressed.contains(new Integer((int)'T'))||pressed.contains(new Integer((int)'t'))||pressed.contains(new Integer((int)'2'))||released.contains(new Integer(Canvas.KEY_NUM2))||released.contains(new Integer(-1))||released.contains(new Integer((int)'T'))||released.contains(new Integer((int)'t'))||released.contains(new Integer((int)'2'))) {
				if (dUp==0) {
					dUp++;
					return true;
				} else {
					dUp++;
					if(dUp>2) {
						dUp=0;
					}
					return false;
				}
			} else {
				dUp=0;
				return false;
			}
		} else {
			if(pressed.contains(new Integer(Canvas.KEY_NUM4))||pressed.contains(new Integer(-3))||pressed.contains(new Integer((int)'F'))||pressed.contains(new Integer((int)'f'))||pressed.contains(new Integer((int)'4'))||released.contains(new Integer(Canvas.KEY_NUM4))||released.contains(new Integer(-3))||released.contains(new Integer((int)'F'))||released.contains(new Integer((int)'f'))||released.contains(new Integer((int)'4'))) {
				if (dLeft==0) {
					dLeft++;
					return true;
				} else {
					dLeft++;
					if(dLeft>2) {
						dLeft=0;
					}
					return false;
				}
			} else {
				dLeft=0;
				return false;
			}
		}
	}

	private boolean isRightPressed(){
		if(isRotated) {
			if(pressed.contains(new Integer(Canvas.KEY_NUM8))||pressed.contains(new Integer(-2))||pressed.contains(new Integer((int)'B'))||pressed.contains(new Integer((int)'b'))||pressed.contains(new Integer((int)'8'))||released.contains(new Integer(Canvas.KEY_NUM8))||released.contains(new Integer(-2))||released.contains(new Integer((int)'B'))||released.contains(new Integer((int)'b'))||released.contains(new Integer((int)'8'))) {
				if (dDown==0) {
					dDown++;
					return true;
				} else {
					dDown++;
					if(dDown>2) {
						dDown=0;
					}
					return false;
				}
			} else {
				dDown=0;
				return false;
			}
		} else {
			if(pressed.contains(new Integer(Canvas.KEY_NUM6))||pressed.contains(new Integer(-4))||pressed.contains(new Integer((int)'H'))||pressed.contains(new Integer((int)'h'))||pressed.contains(new Integer((int)'6'))||released.contains(new Integer(Canvas.KEY_NUM6))||released.contains(new Integer(-4))||released.contains(new Integer((int)'H'))||released.contains(new Integer((int)'h'))||released.contains(new Integer((int)'6'))) {
				if (dRight==0) {
					dRight++;
					return true;
				} else {
					dRight++;
					if(dRight>2) {
						dRight=0;
					}
					return false;
				}
			} else {
				dRight=0;
				return false;
			}
		}
	}

	private boolean isUpPressed(){
		if(isRotated) {
			if(pressed.contains(new Integer(Canvas.KEY_NUM6))||pressed.contains(new Integer(-4))||pressed.contains(new Integer((int)'H'))||pressed.contains(new Integer((int)'h'))||pressed.contains(new Integer((int)'6'))||released.contains(new Integer(Canvas.KEY_NUM6))||released.contains(new Integer(-4))||released.contains(new Integer((int)'H'))||released.contains(new Integer((int)'h'))||released.contains(new Integer((int)'6'))) {
				if (dRight==0) {
					dRight++;
					return true;
				} else {
					dRight++;
					if(dRight>2) {
						dRight=0;
					}
					return false;
				}
			} else {
				dRight=0;
				return false;
			}
		} else {
			if(pressed.contains(new Integer(Canvas.KEY_NUM2))||pressed.contains(new Integer(-1))||pressed.contains(new Integer((int)'T'))||pressed.contains(new Integer((int)'t'))||pressed.contains(new Integer((int)'2'))||released.contains(new Integer(Canvas.KEY_NUM2))||released.contains(new Integer(-1))||released.contains(new Integer((int)'T'))||released.contains(new Integer((int)'t'))||released.contains(new Integer((int)'2'))) {
				if (dUp==0) {
					dUp++;
					return true;
				} else {
					dUp++;
					if(dUp>2) {
						dUp=0;
					}
					return false;
				}
			} else {
				dUp=0;
				return false;
			}
		}
	}

	private boolean isDownPressed(){
		if(isRotated) {
			if(pressed.contains(new Integer(Canvas.KEY_NUM4))||pressed.contains(new Integer(-3))||pressed.contains(new Integer((int)'F'))||pressed.contains(new Integer((int)'f'))||pressed.contains(new Integer((int)'4'))||released.contains(new Integer(Canvas.KEY_NUM4))||released.contains(new Integer(-3))||released.contains(new Integer((int)'F'))||released.contains(new Integer((int)'f'))||released.contains(new Integer((int)'4'))) {
				if (dLeft==0) {
					dLeft++;
					return true;
				} else {
					dLeft++;
					if(dLeft>2) {
						dLeft=0;
					}
					return false;
				}
			} else {
				dLeft=0;
				return false;
			}
		} else {
			if(pressed.contains(new Integer(Canvas.KEY_NUM8))||pressed.contains(new Integer(-2))||pressed.contains(new Integer((int)'B'))||pressed.contains(new Integer((int)'b'))||pressed.contains(new Integer((int)'8'))||released.contains(new Integer(Canvas.KEY_NUM8))||released.contains(new Integer(-2))||released.contains(new Integer((int)'B'))||released.contains(new Integer((int)'b'))||released.contains(new Integer((int)'8'))) {
				if (dDown==0) {
					dDown++;
					return true;
				} else {
					dDown++;
					if(dDown>2) {
						dDown=0;
					}
					return false;
				}
			} else {
				dDown=0;
				return false;
			}
		}
	}

	private boolean isFirePressed() {
		if(pressed.contains(new Integer(Canvas.KEY_NUM5))||pressed.contains(new Integer(-5))||pressed.contains(new Integer((int)'G'))||pressed.contains(new Integer((int)'g'))||pressed.contains(new Integer((int)'5'))||released.contains(new Integer(Canvas.KEY_NUM5))||released.contains(new Integer(-5))||released.contains(new Integer((int)'G'))||released.contains(new Integer((int)'g'))||released.contains(new Integer((int)'5'))) {
			if (dFire==0) {
				dFire++;
				return true;
			} else {
				dFire++;
				if(dFire>2) {
					dFire=0;
				}
				return false;
			}
		} else {
			dFire=0;
			return false;
		}
	}

	private boolean isPagerPressed() {
		if(pressed.contains(new Integer((int)'#'))||pressed.contains(new Integer((int)'J'))||pressed.contains(new Integer((int)'j'))||pressed.contains(new Integer((int)'#'))||released.contains(new Integer((int)'#'))||released.contains(new Integer((int)'J'))||released.contains(new Integer((int)'j'))||released.contains(new Integer((int)'#'))) {
			if (dPager==0) {
				dPager++;
				return true;
			} else {
				dPager++;
				if(dPager>2) {
					dPager=0;
				}
				return false;
			}
		} else {
			dPager=0;
			return false;
		}
	}

	private int dFire,dUp,dRight,dLeft,dDown,dPager;
	private String[] load;
	private Vector pressed;
	private Vector released;

	protected void keyPressed(int keyCode) {
		pressed.addElement(new Integer(keyCode));
		super.keyPressed(keyCode);
	}

	protected void keyReleased(int keyCode) {
		pressed.removeElement(new Integer(keyCode));
		released.addElement(new Integer(keyCode));
		super.keyReleased(keyCode);
	}

}
