/**
 * Builds a set of cards, numbered 0 to 39 in four groups of ten, whose face values add up to at
 * most 10. The single-card constructors start a set, and the other two add one card to a set or
 * merge two sets. Either of those sets valido to false when the sum would go over 10, and a merge
 * also does so when both sets hold the same card. carte marks members with 'X' and the rest with
 * 'E'. valorePunteggio and valoreCarta keep running totals, and elencoCarte keeps the card names
 * joined by spaces.
 */
public class Punto
{
    public boolean valido;
    public char[] carte=new char[40];
    public int valorePunteggio;
    public int valoreCarta;
    public int carta;
    public boolean prendibile=false;
    public String elencoCarte;

    public Punto(int tCarta)
    {
	for (int cnt=0;cnt < 40;cnt++) carte[cnt]='E';
	valido=true;
	// tCarta must be 0 to 39, or this index throws.
	carte[tCarta]='X';
	PunteggioNormale pn=new PunteggioNormale();
	valorePunteggio=pn.getPunteggio(tCarta);
	valoreCarta=getValoreCarta(tCarta);
	carta=tCarta;
	elencoCarte=nomeDellaCarta(tCarta);
    }

    public Punto(int tCarta, Punteggio pn)
    {
	for (int cnt=0;cnt < 40;cnt++) carte[cnt]='E';
	valido=true;
	carte[tCarta]='X';
	valorePunteggio=pn.getPunteggio(tCarta);
	valoreCarta=getValoreCarta(tCarta);
	carta=tCarta;
	elencoCarte=nomeDellaCarta(tCarta);
    }

    public Punto(Punto p, int tCarta)
    {
	// Example: p worth 7 plus card 12 (value 3) gives 10 and is kept, while card 13 (value 4)
	// gives 11, so the set is invalid and its other fields keep their defaults.
	if (p.valoreCarta+getValoreCarta(tCarta) <= 10)
	    {
		valido=true;
		for (int cnt=0;cnt < 40;cnt++) carte[cnt]=p.carte[cnt];
		carte[tCarta]='X';
		PunteggioNormale pn=new PunteggioNormale();
		valorePunteggio=p.valorePunteggio+pn.getPunteggio(tCarta);
		valoreCarta=p.valoreCarta+getValoreCarta(tCarta);
		carta=tCarta;
		elencoCarte=p.elencoCarte+" "+nomeDellaCarta(tCarta);
	    }
	else valido=false;
    }

    public Punto(Punto p1, Punto p2)
    {
	if (p1.valoreCarta + p2.valoreCarta <= 10)
	    {
		valido=true;
		for (int cnt=0;cnt < 40;cnt++)
		    {
			if (p1.carte[cnt] == 'X' && p2.carte[cnt] == 'X') valido=false;//Ci sono carte gia' usate
		    }
		if (valido)
		    {
			valido=true;
			elencoCarte="";
			// Names are added in card-number order, each after a space, so the list starts with a
			// space.
			for (int cnt=0;cnt < 40;cnt++)
			    {
				if (p1.carte[cnt] == 'X' || p2.carte[cnt] == 'X')
				    {
					carte[cnt]='X';
					elencoCarte=elencoCarte+" "+nomeDellaCarta(cnt);
				    }
				else carte[cnt]='E';//vuota
			    }
			valorePunteggio=p1.valorePunteggio+p2.valorePunteggio;
			valoreCarta=p1.valoreCarta+p2.valoreCarta;
		    }
	    }
	else valido=false;
    }

    public int getValoreCarta(int tCarta)
    {
	// Value is the position within the group plus one, so card 27 gives 27-20+1 = 8.
	if (tCarta < 10) return tCarta+1;
	else if (tCarta >= 10 && tCarta < 20) return tCarta-10+1;
	else if (tCarta >= 20 && tCarta < 30) return tCarta-20+1;
	else return tCarta-30+1;
    }

    public String nomeDellaCarta(int carta)
    {
	String nomeCarta="";
	if (carta == -1) return "Carte finite";
	if (carta < 10) nomeCarta="Q";
	else if (carta >= 10 && carta < 20)
	    {
		nomeCarta="C";
		carta-=10;
	    }
	else if (carta >= 20 && carta < 30)
	    {
		nomeCarta="F";
		carta-=20;
	    }
	else if (carta >= 30 && carta < 40)
	    {
		nomeCarta="P";
		carta-=30;
	    }
	// The last three positions of each group get letters instead of numbers, so card 37 gives "jP"
	// and card 4 gives "5Q".
	if (carta == 7) nomeCarta="j"+nomeCarta;
	else if (carta == 8) nomeCarta="q"+nomeCarta;
	else if (carta == 9) nomeCarta="k"+nomeCarta;
	else nomeCarta=Integer.toString(carta+1)+nomeCarta;
	return nomeCarta;
    }

}
